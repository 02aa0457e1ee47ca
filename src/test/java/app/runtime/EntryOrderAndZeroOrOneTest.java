package app.runtime;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EntryOrderAndZeroOrOneTest {
  @Test
  public void entriesSortByPriorityThenOrder() {
    PriorityEntry late = new PriorityEntry(1, 9L), early = new PriorityEntry(1, 2L), first = new PriorityEntry(0, 50L);
    List<PriorityEntry> entries = new ArrayList<>(Arrays.asList(late, early, first));
    entries.sort(new EntryComparator());
    assertEquals(Arrays.asList(first, early, late), entries);
    assertEquals(0, new EntryComparator().compare(early, new PriorityEntry(1, 2L)));
    assertEquals(1, new EntryComparator().compare(new PriorityEntry(1, Long.MAX_VALUE), new PriorityEntry(1, -1L)));
  }

  @Test
  public void zeroOrOne() {
    assertTrue(ZeroOrOneCheck.INSTANCE.isValid(0));
    assertTrue(ZeroOrOneCheck.INSTANCE.isValid(1));
    assertFalse(ZeroOrOneCheck.INSTANCE.isValid(2));
    assertFalse(ZeroOrOneCheck.INSTANCE.isValid(-1));
  }
}
