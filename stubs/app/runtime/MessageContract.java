// Stand-in for protobuf-lite's MessageLiteOrBuilder (not served here).
package app.runtime;

public interface MessageContract {
}
