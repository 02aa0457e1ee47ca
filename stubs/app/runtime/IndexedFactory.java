// Stand-in for the ads SDK's provider graph node (not served here).
package app.runtime;

public final class IndexedFactory implements ValueSource {
    public final int index;
    public final ValueSource source;

    public IndexedFactory(int index, ValueSource source) {
        this.index = index;
        this.source = source;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
