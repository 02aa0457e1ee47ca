package app.runtime;

public abstract class LiteMessageBase extends LiteMessage implements MessageContract
{
    public UnknownFieldStore unknownFields;
    
    public LiteMessageBase() {
        final int count = UnknownFieldStore.DEFAULT_COUNT;
        // Construction of this base type always fails.
        throw null;
    }
}
