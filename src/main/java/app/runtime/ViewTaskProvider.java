/*
 * A scheduled task that submits a ViewSignalCallable built around itself to its executor, so the
 * callable can reach its container, context and entries. It reports a fixed weight of 22.
 */
package app.runtime;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class ViewTaskProvider implements ScheduledTask
{
    public final TaskExecutor executor;
    public final Set entries;
    public final ViewGroup container;
    public final Context context;
    
    /**
     * The executor arrives as a BackgroundExecutor and is stored as the TaskExecutor that produce
     * submits to.
     */
    public ViewTaskProvider(final BackgroundExecutor executor, final ViewGroup container, final Context context, final Set entries) {
        this.executor = executor;
        this.entries = entries;
        this.container = container;
        this.context = context;
    }
    
    @Override
    public final ResultFuture produce() {
        return this.executor.submit(new ViewSignalCallable(1, this));
    }
    
    @Override
    public final int getWeight() {
        return 22;
    }
}
