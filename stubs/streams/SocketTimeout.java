// Stand-in for okio's SocketAsyncTimeout (streams.SocketTimeout): an okio.AsyncTimeout that closes its socket when it fires.
package streams;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import app.util.AppUtils;

public final class SocketTimeout extends okio.AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    protected void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            StreamLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (!AppUtils.isGetsockNameFailure(e)) {
                throw e;
            }
            StreamLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
