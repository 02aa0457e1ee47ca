// Stand-in for the ads SDK's listener with its executor (not served here).
package app.runtime;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final Object listener;
    public final Executor executor;

    public ListenerEntry(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
