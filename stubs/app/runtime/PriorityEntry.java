// Stand-in for the ads SDK's prioritised queue entry (not served here).
package app.runtime;

public final class PriorityEntry {
    public final int priority;
    public final long order;

    public PriorityEntry(int priority, long order) {
        this.priority = priority;
        this.order = order;
    }
}
