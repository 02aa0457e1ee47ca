package n8;

import i8.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import z7.i_2;

public final class c_2 extends e_2 {

	/**
	 * Copies the iterable into a list, then returns the shared i_2.l for zero elements and a
	 * singleton list for one element.
	 */
	public static final List F(b_2 iterable) {
		List emptyList;
		ArrayList list = new ArrayList();
		Iterator it = iterable.iterator();
		while (it.hasNext()) {
			list.add(it.next());
		}
		switch (list.size()) {
			case 0:
				emptyList = i_2.l;
				break;
			case 1:
				emptyList = Collections.singletonList(list.get(0));
				g_2.d(emptyList, "singletonList(element)");
				break;
			// Two or more elements return the mutable ArrayList itself.
			default:
				return list;
		}
		return emptyList;
	}
}
