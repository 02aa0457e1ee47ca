package app.runtime;

import java.util.Iterator;

public final class EmptyIterable implements Iterable
{
    @Override
    public final Iterator iterator() {
        return androidx.appcompat.widget.o_2.p;
    }
}
