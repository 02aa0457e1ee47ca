// Stand-in for the ads SDK's duration enum (not served here).
package app.runtime;

public final class DurationType {
    public final int value;

    public DurationType(int value) {
        this.value = value;
    }
}
