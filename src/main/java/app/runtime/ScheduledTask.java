/*
 * A task contract: produce returns a result future, and getWeight returns an integer weight.
 */
package app.runtime;

public interface ScheduledTask
{
    ResultFuture produce();

    int getWeight();
}
