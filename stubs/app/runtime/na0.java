// Stand-in for the Google Mobile Ads SDK's executors (AppExecutors; not served here).
package app.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class na0 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newSingleThreadExecutor();

    private na0() {}
}
