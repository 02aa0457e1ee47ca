// Stand-in for the ads SDK's local view host (not served here).
package app.runtime;

public final class LocalViewHost implements ViewHost {
}
