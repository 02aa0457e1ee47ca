// Stand-in for the ads SDK's executors (not served here; na0 is the same thing under its short name).
package app.runtime;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public static final BackgroundExecutor BACKGROUND = new BackgroundExecutor(Executors.newCachedThreadPool());
    public static final Executor UI_THREAD = task -> new Handler(Looper.getMainLooper()).post(task);
    public static final Executor DIRECT = Runnable::run;

    private AppExecutors() {}
}
