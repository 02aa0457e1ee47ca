/*
 * Tests c_2.toList on Kotlin sequences by size: empty gives the shared EmptyList, one item gives
 * an immutable singleton, and more give a mutable list.
 */
package n8;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class SequenceToListTest {
  private static List<?> toList(String... items) {
    // Sequence has a single abstract method, so a lambda that returns a fresh iterator implements
    // it.
    kotlin.sequences.Sequence<String> sequence = () -> Arrays.asList(items).iterator();
    return c_2.toList(sequence);
  }

  @Test
  public void emptyOneAndMany() {
    assertSame(kotlin.collections.EmptyList.INSTANCE, toList());
    assertEquals(Collections.singletonList("a"), toList("a"));
    List many = toList("a", "b", "c");
    assertEquals(Arrays.asList("a", "b", "c"), many);
    many.add("d"); // two or more: the mutable copy itself
    assertEquals(4, many.size());
    assertThrows(UnsupportedOperationException.class, () -> ((List) toList("a")).add("b"));
  }
}
