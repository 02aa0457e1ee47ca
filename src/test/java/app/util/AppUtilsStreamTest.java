/*
 * Tests low-level AppUtils helpers. These are PCR extraction from MPEG transport stream packets,
 * the not-negative argument check, okio sink and source wrappers over real loopback sockets, and
 * spotting one kind of getsockname AssertionError. twoPackets builds 376 bytes, two 188-byte
 * packets, of which only the second has content. Each parseTimestamp call starts at offset 188 and
 * changes one header field, which shows which field stops the PCR from being read.
 */
package app.util;

import static org.junit.Assert.*;

import java.net.*;
import java.util.concurrent.TimeUnit;
import media.ByteReader;
import okio.Buffer;
import org.junit.Test;

public class AppUtilsStreamTest {
  /**
   * The value parseTimestamp is expected to return when it reads no PCR.
   */
  private static final long NONE = Long.MIN_VALUE + 1;
  private static final long PCR_BASE = 0x1_2345_6789L; // 33 bits

  // a second TS packet (offset 188) whose adaptation field holds a PCR
  private static ByteReader twoPackets(int pid, int headerExtraBits, int flags) {
    byte[] ts = new byte[376];
    // The bytes follow the TS header layout: sync byte 0x47, then the PID split over bytes 1 and 2
    // with headerExtraBits or-ed into byte 1 (0x80 there is the transport error flag). Next come
    // the adaptation field length 7 and the flag byte, where 0x10 marks a PCR. The 33-bit base is
    // then spread as 8+8+8+8+1 bits, and the reserved and extension bits after it are all set.
    long[] head = {0x47, (pid >> 8) & 0x1F | headerExtraBits, pid, 0x30 /* adaptation field + payload */, 7, flags,
        PCR_BASE >> 25, PCR_BASE >> 17, PCR_BASE >> 9, PCR_BASE >> 1, (PCR_BASE & 1) << 7 | 0x7F, 0xFF};
    // The (byte) cast keeps only the low 8 bits of each shifted long, so PCR_BASE >> 17
    // contributes bits 17 to 24.
    for (int i = 0; i < head.length; i++) ts[188 + i] = (byte) head[i];
    return new ByteReader(ts);
  }

  @Test
  public void parseTimestampReadsPcrOfMatchingPacketOnly() {
    // Only this case has PID 0x100, the error flag clear and the PCR flag set. Each later case
    // breaks one of these, or starts at 372, where only four zero bytes remain.
    assertEquals(PCR_BASE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0, 0x10)));
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x101, twoPackets(0x100, 0, 0x10)));
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0x80, 0x10)));
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0, 0x00)));
    assertEquals(NONE, AppUtils.parseTimestamp(372, 0x100, twoPackets(0x100, 0, 0x10)));
  }

  @Test
  public void checkNotNegative() {
    AppUtils.checkNotNegative("count", 0);
    Exception e = assertThrows(IllegalArgumentException.class, () -> AppUtils.checkNotNegative("count", -1));
    assertEquals("count cannot be negative but was: -1", e.getMessage());
  }

  @Test
  public void sinkAndBufferedSourceMoveBytesOverLoopbackAndReadTimesOut() throws Exception {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    // Port 0 picks a free port and the backlog of 1 holds the client's connection until accept
    // takes it.
    try (ServerSocket server = new ServerSocket(0, 1, loopback);
        Socket client = new Socket(loopback, server.getLocalPort());
        Socket accepted = server.accept()) {
      var sink = AppUtils.openSink(client);
      Buffer hello = new Buffer().writeUtf8("hello");
      sink.write(hello, hello.size());
      sink.flush();
      var source = AppUtils.openSource(accepted);
      // A 200 ms read timeout on the source makes the second read fail instead of blocking the
      // test.
      source.timeout().timeout(200, TimeUnit.MILLISECONDS);
      var in = AppUtils.buffer(source);
      assertEquals("hello", in.readUtf8(5));
      // nothing more comes: the timeout closes the socket
      assertThrows(SocketTimeoutException.class, () -> in.readUtf8(1));
      assertTrue(accepted.isClosed());
    }
  }

  @Test
  public void isGetsockNameFailureNeedsCauseAndMessage() {
    Exception cause = new Exception();
    // Only this throwable has both a cause and a message containing "getsockname failed". The
    // others lack the cause, the text, or a message at all.
    assertTrue(AppUtils.isGetsockNameFailure(new AssertionError("libcore: getsockname failed: EBADF", cause)));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError("getsockname failed")));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError("other", cause)));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError(null, cause)));
  }
}
