// Stand-in for the ads SDK's background executor (not served here): runs tasks on the executor it
// wraps; submit() gives a future of the task's result.
package app.runtime;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class BackgroundExecutor implements TaskExecutor, Executor {
    private final Executor executor;

    public BackgroundExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    @Override
    public ResultFuture submit(Callable task) {
        CompletableResult result = new CompletableResult();
        executor.execute(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result;
    }
}
