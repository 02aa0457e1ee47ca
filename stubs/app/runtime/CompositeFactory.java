// Stand-in for the ads SDK's provider graph node (not served here).
package app.runtime;

public final class CompositeFactory implements ValueSource {
    public final InstanceFactory contextFactory;
    public final ValueSource sharedSource;
    public final InstanceFactory sharedFactory;
    public final SourceBundle bundle;
    public final ValueSource indexedSource;
    public final ValueSource defaultSource;

    public CompositeFactory(InstanceFactory contextFactory, ValueSource sharedSource, InstanceFactory sharedFactory, SourceBundle bundle, ValueSource indexedSource, ValueSource defaultSource) {
        this.contextFactory = contextFactory;
        this.sharedSource = sharedSource;
        this.sharedFactory = sharedFactory;
        this.bundle = bundle;
        this.indexedSource = indexedSource;
        this.defaultSource = defaultSource;
    }

    @Override
    public Object get() {
        // get() always throws here, unlike a Dagger provider, which builds and returns its value.
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
