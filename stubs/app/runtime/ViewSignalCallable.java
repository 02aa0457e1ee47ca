// Stand-in for the ads SDK's view signal collecting task (not served here).
package app.runtime;

import java.util.concurrent.Callable;

public final class ViewSignalCallable implements Callable {
    public final int kind;
    public final ViewTaskProvider provider;

    public ViewSignalCallable(int kind, ViewTaskProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
