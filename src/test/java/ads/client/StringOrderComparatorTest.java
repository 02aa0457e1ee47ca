package ads.client;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StringOrderComparatorTest {
  @Test
  public void ratingsSortInListedOrderUnknownFirst() {
    List<String> ratings = new ArrayList<>(Arrays.asList("G", "T", "X", "MA", "PG"));
    ratings.sort(StringOrderComparator.INSTANCE);
    assertEquals(Arrays.asList("X", "MA", "T", "PG", "G"), ratings);
  }
}
