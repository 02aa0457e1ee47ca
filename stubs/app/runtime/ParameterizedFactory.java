// Stand-in for the ads SDK's provider graph node (not served here).
package app.runtime;

public final class ParameterizedFactory implements ValueSource {
    public final InstanceFactory nameFactory;
    public final ValueSource compositeSource;
    public final InstanceFactory contextFactory;
    public final ValueSource indexedSource;
    public final ValueSource defaultSource;
    public final ModuleState module;
    public final int kind;

    public ParameterizedFactory(InstanceFactory nameFactory, ValueSource compositeSource, InstanceFactory contextFactory, ValueSource indexedSource, ValueSource defaultSource, ModuleState module, int kind) {
        this.nameFactory = nameFactory;
        this.compositeSource = compositeSource;
        this.contextFactory = contextFactory;
        this.indexedSource = indexedSource;
        this.defaultSource = defaultSource;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // get() always throws here, unlike a Dagger provider, which builds and returns its value.
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
