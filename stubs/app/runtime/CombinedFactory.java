// Stand-in for the ads SDK's provider graph node (not served here).
package app.runtime;

public final class CombinedFactory implements ValueSource {
    public final ValueSource compositeSource;
    public final ValueSource indexedSource;
    public final ValueSource defaultSource;
    public final int kind;

    public CombinedFactory(ValueSource compositeSource, ValueSource indexedSource, ValueSource defaultSource, int kind) {
        this.compositeSource = compositeSource;
        this.indexedSource = indexedSource;
        this.defaultSource = defaultSource;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // get() always throws here, unlike a Dagger provider, which returns its value.
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
