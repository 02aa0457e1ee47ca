// Stand-in for the ads SDK's protobuf empty list (not served here).
package app.runtime;

public final class ProtoLists {
    public static final MessageList EMPTY = new MessageList();
}
