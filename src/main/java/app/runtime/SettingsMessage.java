/*
 * A lite message type holding settings fields, with one default instance registered when the class
 * loads. The presence of optional fields is tracked in bitField0, and each setter shown sets a bit
 * alongside the value. dispatch answers the runtime's requests for metadata, new instances,
 * builders and the default instance.
 */
package app.runtime;

public final class SettingsMessage extends LiteMessage implements MessageContract
{
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int duration;
    private HeaderMessage header;
    private DetailsMessage details;
    private FooterMessage footer;
    private TrackingMessage tracking;
    private ExpiryMessage expireAt;
    private OutcomeMessage outcome;
    private RequestMessage request;
    private MessageList items;
    private MessageList extras;
    private int limit;
    
    static {
        // The default instance is created and registered once, before getDefaultInstance can
        // return it.
        DEFAULT_INSTANCE = new SettingsMessage();
        LiteMessage.registerDefaultInstance(SettingsMessage.class, SettingsMessage.DEFAULT_INSTANCE);
    }
    
    public SettingsMessage() {
        // A new message starts with limit 1000, and both repeated lists point at the same shared
        // empty list.
        this.limit = 1000;
        this.items = ProtoLists.EMPTY;
        this.extras = this.items;
    }
    
    public static void setDuration(final SettingsMessage settingsMessage, final DurationType type) {
        settingsMessage.duration = type.value;
        // Duration is stored as the enum's numeric value and marked present with bit 0x1.
        settingsMessage.bitField0 |= 0x1;
    }
    
    // Returns the message metadata, a new instance, a builder or the default instance, by request code.
    @Override
    public final Object dispatch(final LiteMessage message, final int n) {
        // Codes are shifted down by one: a request code of 4 lands in case 3 and returns a new
        // message, and any code outside 1 to 6 returns null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return SettingsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new SettingsMessageBuilder(0);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 2: {
                return new MessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", DurationVerifier.INSTANCE, "", StatusVerifier.INSTANCE, "", "", "", ItemMessage.class, "", "", "", "", "", "", ExtraMessage.class });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public static void setHeader(final SettingsMessage settingsMessage, final HeaderMessage header) {
        settingsMessage.header = header;
        // Header presence is marked with bit 0x8.
        settingsMessage.bitField0 |= 0x8;
    }
    
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Returns the same shared default as getDefaultInstance, not a new message.
     */
    public static SettingsMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
    
    public final HeaderMessage getHeader() {
        final HeaderMessage header = this.header;
        // An unset header reads as the HeaderMessage default instance instead of null.
        if (header == null) {
            return HeaderMessage.getDefaultInstance();
        }
        return header;
    }
}
