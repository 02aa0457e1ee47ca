// Stand-in for the ads SDK's provider reading the request parameters (not served here).
package app.runtime;

public final class GbidFlagProvider implements ValueSource {
    public final ModuleState module;

    public GbidFlagProvider(ModuleState module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return Boolean.valueOf(module.params.extras.getBoolean("is_gbid"));
    }
}
