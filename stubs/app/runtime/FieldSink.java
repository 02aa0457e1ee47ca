// Stand-in for the ads SDK's field sink (not served here).
package app.runtime;

public interface FieldSink {
}
