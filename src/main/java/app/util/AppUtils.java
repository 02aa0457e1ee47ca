/*
 * Static helpers that share no state: a display-name lookup through a FileProvider content query,
 * millisecond-to-clock-text formatting, extraction of the PCR base from an MPEG transport stream
 * packet, a Downloads subfolder, deletion by content URI or path, a non-negative argument check,
 * and wrapping a socket's streams in timeout-aware sink and source objects. Each method stands
 * alone, so no call order is needed between them.
 */
package app.util;

import media.ByteReader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Logger;

import streams.BufferedSource;
import streams.InputStreamSource;
import streams.OutputStreamSink;
import streams.SocketTimeout;
import streams.Source;
import streams.StreamLogging;
import streams.TimeoutSink;
import streams.TimeoutSource;

import kotlin.text.StringsKt;

public final class AppUtils {

    /**
     * Turns the path into a content URI through the provider authority and asks the resolver for
     * its display name. If the cursor is empty or the column index is -1, getString throws, the
     * exception is caught, and the fixed default name is returned.
     */
    public static String getFileName(Context context, String filePath) {
        File file = new File(filePath);
        Uri uri =  FileProvider.getUriForFile(context, "com.torlarix.video.dormerio.provider", file);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                null);
        try {
            //nameIndex is -1 if it will not find OpenableColumns.DISPLAY_NAME column
            int nameIndex =
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

            cursor.moveToFirst();
            return cursor.getString(nameIndex);
        } catch(Exception e){
            e.printStackTrace();
        }finally {
            cursor.close();
        }
        return "default_file_name";
    }

    /**
     * Takes milliseconds; e.g. 3725000 gives hours 1, minutes 125000/60000=2, seconds 5000/1000=5,
     * so "1:02:05". Hours are never padded and are dropped below one hour, so 125000 gives
     * "02:05".
     */
    public static String formatDuration(int duration) {
        // Tính giờ, phút và giây từ duration
        int hours = duration / 3600000;
        int minutes = (duration % 3600000) / 60000;
        int seconds = (duration % 60000) / 1000;

        // Tạo chuỗi hiển thị thời lượng
        String formattedDuration = "";

        // Hiển thị "giờ:phút:giây" nếu có giờ
        formattedDuration += (hours > 0 ? hours + ":" : "");

        // Minutes and seconds are padded to two digits; minutes exclude whole hours through the
        // modulo.
        formattedDuration += (minutes < 10 ? "0" : "") + minutes;
        formattedDuration += ":";
        formattedDuration += (seconds < 10 ? "0" : "") + seconds;

        return formattedDuration;
    }

    /**
     * Every failure path returns the same sentinel, -9223372036854775807L, so callers must compare
     * against it rather than test for negative values.
     */
    public static long parseTimestamp(int packetStartPosition,int pid ,ByteReader tsPacketBuffer) {
        tsPacketBuffer.setPosition(packetStartPosition);
        // Five bytes are needed: the four header bytes plus the adaptation field length byte read
        // later.
        if (tsPacketBuffer.limit - tsPacketBuffer.position < 5) {
            return -9223372036854775807L;
        }
        // The header is read as one int, so bit 23 (8388608) is the transport error indicator and
        // bits 8 to 20 hold the 13-bit PID.
        int tsPacketHeader = tsPacketBuffer.readInt();
        if ((8388608 & tsPacketHeader) != 0) {
            // transport_error_indicator != 0
            return -9223372036854775807L;
        }
        // Masking 0x1fff00 and shifting by 8 yields a PID in the range 0 to 8191.
        int packetPid = (0x1fff00 & tsPacketHeader) >> 8;
        if (packetPid != pid) {
            // mismatch
            return -9223372036854775807L;
        }
        // Bit 5 of the last header byte marks an adaptation field; a PCR can appear only inside
        // one.
        boolean adaptationFieldExists = (tsPacketHeader & 32) != 0;
        if (!adaptationFieldExists) {
            // there's no adaptationField
            return -9223372036854775807L;
        }
        // read the adaptation field
        if (tsPacketBuffer.readUnsignedByte() < 7 || tsPacketBuffer.limit - tsPacketBuffer.position < 7) {
            // no PCR in this packet
            return -9223372036854775807L;
        }
        // read pcr here
        int pcrFlags = tsPacketBuffer.readUnsignedByte();
        // 0x10 in the adaptation flags byte is the PCR flag; its length byte must already be at
        // least 7 to hold flags plus six PCR bytes.
        boolean pcrFlag = (pcrFlags & 0x10) == 0x10;
        if (!pcrFlag) {
            // Not a PCR packet
            return -9223372036854775807L;
        }
        // The six bytes hold a 33-bit base, 6 reserved bits and a 9-bit extension; only the base
        // is rebuilt below.
        byte[] pcrBytes = new byte[6];
        tsPacketBuffer.readBytes(pcrBytes, 0, pcrBytes.length);

        // The 33-bit PCR base takes the first four bytes whole and the top bit of the fifth byte
        long timestamp = (pcrBytes[0] & 0x00ffL) << 25
                | (pcrBytes[1] & 0x00ffL) << 17
                | (pcrBytes[2] & 0x00ffL) << 9
                | (pcrBytes[3] & 0x00ffL) << 1
                | (pcrBytes[4] & 0x00ffL) >> 7;
        // For example, bytes 00 00 00 01 80 give (1<<1)|(0x80>>7)=3; the extension bits are
        // ignored.
        return timestamp;
    }

    /**
     * The folder is created under the public Downloads directory only when it is not already a
     * directory.
     */
    public static File getDownloadDirectory() {
        File rootDirectory = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DOWNLOADS + "/FBVideoDownloaderTT/");
        if (!rootDirectory.isDirectory()) {
            rootDirectory.mkdirs();
        }
        return rootDirectory;
    }

    public static void deleteFile(Activity activity, String outputFilePath) {
        // Strings with the content scheme go to the ContentResolver; anything else is treated as a
        // filesystem path.
        if(outputFilePath.startsWith("content://")) {
            ContentResolver contentResolver = activity.getContentResolver();
            contentResolver.delete(Uri.parse(outputFilePath), null, null);
        }else{
            File fileDelete = new File(outputFilePath);
            String result;
            if (fileDelete.exists()) {
                if (fileDelete.delete()) {
                    result = "File deleted.";
                } else {
                    result = "Failed to delete file!";
                }
            } else {
                result = "File not exist!";
            }
            // The outcome is only logged, so callers cannot tell whether the delete succeeded.
            Log.e("TAG", result);
        }
    }

    /**
     * Zero passes; only values below zero throw, with a message naming the argument and the bad
     * value.
     */
    public static void checkNotNegative(String name, int value) {
        if (value < 0) {
            String message = new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * One SocketTimeout is shared by the inner OutputStreamSink and the outer TimeoutSink, so both
     * use the same timeout.
     */
    public static final TimeoutSink openSink(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        // The Kotlin intrinsic throws on a null socket before any stream is opened.
        Intrinsics.checkNotNullParameter(socket, "<this>");
        SocketTimeout timeout = new SocketTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        OutputStreamSink sink = new OutputStreamSink(outputStream, timeout);
        return new TimeoutSink(timeout, sink);
    }

    /**
     * Mirrors openSink for reading: the same SocketTimeout instance is given to both the
     * InputStreamSource and the TimeoutSource.
     */
    public static final TimeoutSource openSource(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        Intrinsics.checkNotNullParameter(socket, "<this>");
        SocketTimeout timeout = new SocketTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream()");
        InputStreamSource source = new InputStreamSource(inputStream, timeout);
        return new TimeoutSource(timeout, source);
    }

    /**
     * Wraps any Source in a BufferedSource; a null source is rejected by the intrinsic check.
     */
    public static final BufferedSource buffer(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new BufferedSource(source);
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed", matched
     * case-sensitively; a null message counts as empty and gives false.
     */
    public static final boolean isGetsockNameFailure(AssertionError error) {
        Logger logger = StreamLogging.logger;
        Throwable cause = error.getCause();
        boolean result = false;
        if (cause == null) {
            return false;
        } else {
            String message;
            if (error.getMessage() == null) {
                message = "";
            } else {
                message = error.getMessage();
            }

            if (StringsKt.contains(message, "getsockname failed", false)) {
                result = true;
            }

            return result;
        }
    }

}
