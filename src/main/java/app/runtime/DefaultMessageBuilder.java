/*
 * Starts a builder from the DefaultMessage default instance; both constructors give the same
 * starting point.
 */
package app.runtime;

public final class DefaultMessageBuilder extends MessageBuilder
{
    public DefaultMessageBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }

    public DefaultMessageBuilder(final int i) {
        super(DefaultMessage.getDefaultInstance());
    }
}
