// Stand-in for the ads SDK's listening executor (not served here).
package app.runtime;

import java.util.concurrent.Callable;

public interface TaskExecutor {
    ResultFuture submit(Callable task);
}
