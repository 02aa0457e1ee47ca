/*
 * Orders strings by their position in the list n_2.b. A string missing from the list has index -1,
 * so it sorts before every listed string.
 */
package ads.client;

import java.util.Comparator;
import java.util.List;

import d4.n_2;

public final class StringOrderComparator implements Comparator {
    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        List list = n_2.b;
        return list.indexOf(str) - list.indexOf(str2);
    }
}
