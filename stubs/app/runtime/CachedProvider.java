// Stand-in for the ads SDK's Dagger DoubleCheck: a provider that gets its value once (not served here).
package app.runtime;

public final class CachedProvider implements ValueSource {
    private final ValueSource source;
    private volatile Object value;
    private volatile boolean done;

    private CachedProvider(ValueSource source) {
        this.source = source;
    }

    public static ValueSource wrap(ValueSource source) {
        return source instanceof CachedProvider ? source : new CachedProvider(source);
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    // No reentrancy check here, unlike Dagger's DoubleCheck.
                    value = source.get();
                    done = true;
                }
            }
        }
        return value;
    }
}
