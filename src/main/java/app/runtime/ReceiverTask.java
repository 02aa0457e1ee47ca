/*
 * A scheduled task that submits a SignalCallable built around itself to its executor, which gives
 * the callable access to the stored context. It reports a fixed weight of 14.
 */
package app.runtime;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ReceiverTask implements ScheduledTask
{
    public final TaskExecutor executor;
    public final Context context;
    
    public ReceiverTask(final Context context, final BackgroundExecutor executor) {
        this.executor = executor;
        this.context = context;
    }
    
    @Override
    @SuppressLint("UnprotectedReceiver")
    public final ResultFuture produce() {
        return this.executor.submit(new SignalCallable(this, 1));
    }
    
    @Override
    public final int getWeight() {
        return 14;
    }
}
