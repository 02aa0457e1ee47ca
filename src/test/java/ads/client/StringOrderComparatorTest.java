/*
 * Checks that StringOrderComparator orders strings by their index in the shared list n_2.b, with
 * strings absent from it first; the list is cleared before and after.
 */
package ads.client;

import static org.junit.Assert.*;

import d4.n_2;
import java.util.*;
import org.junit.Test;

public class StringOrderComparatorTest {
  @Test
  public void stringsSortInListedOrderUnknownFirst() {
    n_2.b.clear();
    n_2.b.addAll(Arrays.asList("low", "mid", "high"));
    List<String> values = new ArrayList<>(Arrays.asList("high", "low", "other", "mid"));
    values.sort(StringOrderComparator.INSTANCE);
    assertEquals(Arrays.asList("other", "low", "mid", "high"), values);
    n_2.b.clear();
  }
}
