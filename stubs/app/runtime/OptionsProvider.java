// Stand-in for the ads SDK's provider reading the request parameters (not served here).
package app.runtime;

public final class OptionsProvider implements ValueSource {
    public final ModuleState module;

    public OptionsProvider(ModuleState module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.params.options;
    }
}
