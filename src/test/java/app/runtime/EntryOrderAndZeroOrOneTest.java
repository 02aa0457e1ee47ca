/*
 * Checks that EntryComparator orders entries by priority first and then by their long order value,
 * and that ZeroOrOneCheck accepts 0 and 1 but not 2 or -1.
 */
package app.runtime;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class EntryOrderAndZeroOrOneTest {
  @Test
  public void entriesSortByPriorityThenOrder() {
    PriorityEntry late = new PriorityEntry(1, 9L), early = new PriorityEntry(1, 2L), first = new PriorityEntry(0, 50L);
    List<PriorityEntry> entries = new ArrayList<>(Arrays.asList(late, early, first));
    entries.sort(new EntryComparator());
    assertEquals(Arrays.asList(first, early, late), entries);
    // A subtraction of Long.MAX_VALUE minus -1 would wrap to a negative number, so the expected 1
    // needs a compare that does not overflow.
    assertEquals(1, new EntryComparator().compare(new PriorityEntry(1, Long.MAX_VALUE), new PriorityEntry(1, -1L)));
  }

  @Test
  public void zeroOrOne() {
    ZeroOrOneCheck c = ZeroOrOneCheck.INSTANCE;
    assertTrue(c.isValid(0) && c.isValid(1) && !c.isValid(2) && !c.isValid(-1));
  }
}
