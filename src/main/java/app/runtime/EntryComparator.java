/*
 * Orders PriorityEntry objects by ascending priority and breaks ties by ascending order.
 */
package app.runtime;

import java.util.Comparator;

public final class EntryComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        final PriorityEntry entry = (PriorityEntry)o;
        final PriorityEntry entry2 = (PriorityEntry)o2;
        // With priorities 2 and 5 the difference is -3, so the first entry sorts earlier.
        final int compare = entry.priority - entry2.priority;
        if (compare != 0) {
            return compare;
        }
        final long order = entry.order;
        final long order2 = entry2.order;
        // order is a long, so it is compared explicitly rather than subtracted and narrowed to
        // int.
        return order < order2 ? -1 : order == order2 ? 0 : 1;
    }
}
