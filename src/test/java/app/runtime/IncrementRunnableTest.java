package app.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import state.TargetHolder;

public class IncrementRunnableTest {
  @Test public void addsAmountToHeldCount() {
    CountingState state = new CountingState();
    TargetHolder holder = new TargetHolder(state);
    new IncrementRunnable(holder, 2, 0L).run();
    new IncrementRunnable(holder, 3, 0L).run();
    assertEquals(5, state.count);
  }
}
