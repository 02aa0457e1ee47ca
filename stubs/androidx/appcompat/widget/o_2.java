// Stand-in for the ads SDK's empty iterator (a minified name that happens to sit in androidx.appcompat.widget) (not served here).
package androidx.appcompat.widget;

import java.util.Collections;
import java.util.Iterator;

public final class o_2 {
    public static final Iterator p = Collections.emptyIterator();

    private o_2() {}
}
