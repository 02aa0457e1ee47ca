/*
 * Adds a fixed amount to the count of the holder's current target each time it runs.
 */
package app.runtime;

public final class IncrementRunnable implements Runnable
{
    public final state.TargetHolder holder;
    public final int amount;

    public IncrementRunnable(final state.TargetHolder holder, final int amount, final long time) {
        this.holder = holder;
        this.amount = amount;
    }

    @Override
    public final void run() {
        // The target is read from the holder at run time and must also be a CountingState, or the
        // cast fails.
        final CountingTarget target = (CountingTarget)holder.target;
        final int amount = this.amount;
        ((CountingState)target).count += amount;
    }
}
