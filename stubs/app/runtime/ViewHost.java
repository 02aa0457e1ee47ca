// Stand-in for the ads SDK's view host (not served here).
package app.runtime;

public interface ViewHost {
}
