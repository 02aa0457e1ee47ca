// Stand-in for the ads SDK's bundle of sources (not served here).
package app.runtime;

public final class SourceBundle {
    public final InstanceFactory contextFactory;
    public final ValueSource primarySource;
    public final ValueSource secondarySource;

    public SourceBundle(InstanceFactory contextFactory, ValueSource primarySource, ValueSource secondarySource) {
        this.contextFactory = contextFactory;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }
}
