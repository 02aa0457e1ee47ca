// Stand-in for the ads SDK's view host provider (not served here).
package app.runtime;

public final class ViewHostProvider implements ValueSource {
    public final ValueSource hostSource;

    public ViewHostProvider(ValueSource hostSource) {
        this.hostSource = hostSource;
    }

    @Override
    public Object get() {
        return hostSource.get();
    }
}
