// Stand-in for the ads SDK's view host listener (not served here).
package app.runtime;

public final class ViewHostListener {
    public final ViewHost viewHost;

    public ViewHostListener(ViewHost viewHost) {
        this.viewHost = viewHost;
    }
}
