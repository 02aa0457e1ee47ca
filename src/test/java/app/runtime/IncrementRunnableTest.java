/*
 * Checks that IncrementRunnable adds its amount to the count of the CountingState reached through
 * a TargetHolder, so runs with 2 and then 3 leave the count at 5.
 */
package app.runtime;

import static org.junit.Assert.*;

import org.junit.*;

public class IncrementRunnableTest {
  @Test public void addsAmountToHeldCount() {
    CountingState counter = new CountingState();
    state.TargetHolder holder = new state.TargetHolder(counter);
    new IncrementRunnable(holder, 2, 0L).run();
    new IncrementRunnable(holder, 3, 0L).run();
    assertEquals(5, counter.count);
  }
}
