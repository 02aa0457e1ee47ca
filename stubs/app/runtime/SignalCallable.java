// Stand-in for the ads SDK's signal collecting task (not served here).
package app.runtime;

import java.util.concurrent.Callable;

public final class SignalCallable implements Callable {
    public final ReceiverTask task;
    public final int kind;

    public SignalCallable(ReceiverTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public Object call() {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
