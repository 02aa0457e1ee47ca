// Stand-in for the ads SDK's protobuf list (not served here).
package app.runtime;

public final class MessageList {
}
