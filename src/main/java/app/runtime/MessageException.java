/*
 * An exception that carries only a message, passed straight to BaseException.
 */
package app.runtime;

public final class MessageException extends BaseException
{
    public MessageException(final String message) {
        super(message);
    }
}
