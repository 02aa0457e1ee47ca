// Stand-in for the ads SDK's protobuf UnknownFieldSetLite (not served here).
package app.runtime;

public final class UnknownFieldStore {
    public static final int DEFAULT_COUNT = 0;
}
