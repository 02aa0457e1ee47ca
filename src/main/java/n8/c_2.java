package n8;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class c_2 extends e_2 {

	/**
	 * Copies the iterable into a list, then returns the shared EmptyList for zero elements and a
	 * singleton list for one element.
	 */
	public static final List toList(kotlin.sequences.Sequence iterable) {
		List emptyList;
		ArrayList list = new ArrayList();
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			list.add(it.next());
		}
		switch (list.size()) {
			case 0:
				emptyList = EmptyList.INSTANCE;
				break;
			case 1:
				emptyList = Collections.singletonList(list.get(0));
				Intrinsics.checkNotNullExpressionValue(emptyList, "singletonList(element)");
				break;
			// Two or more elements return the mutable ArrayList itself.
			default:
				return list;
		}
		return emptyList;
	}
}
