/*
 * An Iterable whose iterators are always the shared empty iterator, so loops over it run zero
 * times.
 */
package app.runtime;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Iterable
{
    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
