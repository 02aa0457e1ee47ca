// Stand-in for the ads SDK's indexed value writer (not served here).
package app.runtime;

public interface ValueWriter {
    void write(int index, Object value);
}
