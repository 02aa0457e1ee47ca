// Stand-in for Kotlin's EmptyList (minified z7.i_2): l is Kotlin's shared empty list.
package z7;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    public static final List l = CollectionsKt.emptyList();
}
