/*
 * A builder whose starting message depends on the constructor: the no-argument form starts from
 * SettingsValueMessage and the int form from SettingsFallbackMessage.
 */
package app.runtime;

public final class SettingsBuilder extends MessageBuilder implements MessageContract
{
    public SettingsBuilder() {
        super(SettingsValueMessage.getDefaultInstance());
    }

    public SettingsBuilder(final int i) {
        super(SettingsFallbackMessage.getDefaultInstance());
    }
}
