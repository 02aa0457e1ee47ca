// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (not served here): setters change
// instance after copyOnWrite(); build() hands instance out, so the next copyOnWrite() copies it
// first. ensureMutable() is the same as copyOnWrite().
package app.runtime;

public class MessageBuilder {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;
    private boolean shared;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessage) defaultInstance.dispatch(null, 4);
    }

    public final void copyOnWrite() {
        if (shared) {
            instance = instance.mutableCopy();
            shared = false;
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    /**
     * Unlike protobuf-lite, build() makes no initialization check.
     */
    public final LiteMessage build() {
        shared = true;
        return instance;
    }
}
