// Stand-in for the ads SDK's ad component graph (not served here).
package app.runtime;

public final class AppComponent {
    public final ValueSource primarySource;
    public final ValueSource secondarySource;
    public final ValueSource sharedSource;
    public final InstanceFactory sharedFactory;
    public final ModuleState module;

    public AppComponent(ValueSource primarySource, ValueSource secondarySource, ValueSource sharedSource, InstanceFactory sharedFactory, ModuleState module) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.sharedSource = sharedSource;
        this.sharedFactory = sharedFactory;
        this.module = module;
    }
}
