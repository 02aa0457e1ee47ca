package app.util;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import media.ByteReader;
import okio.Buffer;
import org.junit.Test;
import streams.BufferedSource;
import streams.TimeoutSink;
import streams.TimeoutSource;

public class AppUtilsStreamTest {
  private static final long NONE = -9223372036854775807L;
  private static final long PCR_BASE = 0x1_2345_6789L; // 33 bits

  /** A 188-byte TS packet at offset 188 of a two-packet buffer; adaptation field with a PCR. */
  private static ByteReader twoPackets(int pid, int headerExtraBits, int flags) {
    byte[] ts = new byte[376];
    int p = 188;
    ts[p] = 0x47;
    ts[p + 1] = (byte) ((pid >> 8) & 0x1F | headerExtraBits);
    ts[p + 2] = (byte) pid;
    ts[p + 3] = 0x30; // adaptation field and payload
    ts[p + 4] = 7;
    ts[p + 5] = (byte) flags;
    long[] pcr = {PCR_BASE >> 25, PCR_BASE >> 17, PCR_BASE >> 9, PCR_BASE >> 1, (PCR_BASE & 1) << 7 | 0x7F, 0xFF};
    for (int i = 0; i < 6; i++) ts[p + 6 + i] = (byte) pcr[i];
    return new ByteReader(ts);
  }

  @Test
  public void parseTimestampReadsPcrBase() {
    assertEquals(PCR_BASE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0, 0x10)));
  }

  @Test
  public void parseTimestampRejectsOtherPidErrorFlagNoPcrAndShortInput() {
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x101, twoPackets(0x100, 0, 0x10)));
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0x80, 0x10)));
    assertEquals(NONE, AppUtils.parseTimestamp(188, 0x100, twoPackets(0x100, 0, 0x00)));
    assertEquals(NONE, AppUtils.parseTimestamp(372, 0x100, twoPackets(0x100, 0, 0x10)));
  }

  @Test
  public void checkNotNegative() {
    AppUtils.checkNotNegative("count", 0);
    try {
      AppUtils.checkNotNegative("count", -1);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("count cannot be negative but was: -1", e.getMessage());
    }
  }

  @Test
  public void sinkAndBufferedSourceMoveBytesOverLoopbackAndReadTimesOut() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
        Socket accepted = server.accept()) {
      TimeoutSink sink = AppUtils.openSink(client);
      Buffer hello = new Buffer().writeUtf8("hello");
      sink.write(hello, hello.size());
      sink.flush();
      TimeoutSource source = AppUtils.openSource(accepted);
      source.timeout().timeout(200, TimeUnit.MILLISECONDS);
      BufferedSource in = AppUtils.buffer(source);
      assertEquals("hello", in.readUtf8(5));
      try {
        in.readUtf8(1); // nothing more is sent: the socket's timeout fires and closes it
        fail();
      } catch (SocketTimeoutException e) {
        assertEquals("timeout", e.getMessage());
        assertTrue(accepted.isClosed());
      }
    }
  }

  @Test
  public void isGetsockNameFailureNeedsCauseAndMessage() {
    Throwable cause = new Exception();
    assertTrue(AppUtils.isGetsockNameFailure(new AssertionError("libcore: getsockname failed: EBADF", cause)));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError("getsockname failed")));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError("other", cause)));
    assertFalse(AppUtils.isGetsockNameFailure(new AssertionError(null, cause)));
  }
}
