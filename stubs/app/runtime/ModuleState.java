// Stand-in for the ads SDK's module holding the ad request parameters (not served here).
package app.runtime;

public final class ModuleState {
    public final AdParams params;

    public ModuleState(AdParams params) {
        this.params = params;
    }
}
