/*
 * Tests the rules of MyApplication.AppOpenAdManager with f4.a_2 objects placed straight on the
 * manager. An ad younger than four hours blocks a load, and an older one leads to a single load. A
 * held ad shows once, and its dismissal clears it and starts the next load; a failed show does the
 * same. holdAd sets appOpenAd and loadTimeMillis so each test chooses the ad's age, idle drains
 * the main looper where the queued callbacks run, and events records the AdCallback calls in
 * order.
 */
package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-open ad rules of MyApplication.AppOpenAdManager, with the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
  private static final long HOUR = 3600_000L;

  private MyApplication app;
  private MyApplication.AppOpenAdManager manager;
  private Activity activity;
  private final List<String> events = new ArrayList<>();
  private final AdCallback callback = new AdCallback() {
    @Override public void onAdFinished() { events.add("finished"); }

    @Override public void onAdLoadFailed() { events.add("failed"); }
  };

  @Before
  public void setUp() {
    app = (MyApplication) RuntimeEnvironment.getApplication();
    manager = app.appOpenAdManager;
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Backdates loadTimeMillis by ageMillis from now, so the manager sees an ad of that age.
   */
  private f4.a_2 holdAd(long ageMillis) {
    f4.a_2 ad = new f4.a_2();
    manager.appOpenAd = ad;
    manager.loadTimeMillis = System.currentTimeMillis() - ageMillis;
    return ad;
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void freshAdBlocksLoadsExpiredOneStartsOneLoadThatFails() {
    // One minute under four hours counts as fresh, so loadAd starts nothing.
    holdAd(4 * HOUR - 60_000L);
    manager.loadAd(activity, callback);
    assertFalse(manager.isLoading);

    // One millisecond past four hours counts as expired, so showAd starts a load instead of
    // showing the ad.
    holdAd(4 * HOUR + 1);
    manager.showAd(activity, callback);
    assertTrue(manager.isLoading);
    manager.showAd(activity, callback); // a load is in flight: no second one
    idle();
    assertFalse(manager.isLoading);
    // Only one failure reaches the callback, which shows that the second showAd started no load of
    // its own.
    assertEquals(List.of("failed"), events);
  }

  @Test
  public void heldAdShowsOnceThenDismissalClearsItAndLoadsTheNext() {
    f4.a_2 ad = holdAd(HOUR);
    Activity other = Robolectric.buildActivity(Activity.class).get();
    manager.showAd(activity, callback);
    assertTrue(ad.shown);
    assertTrue(manager.isShowingAd);
    manager.showAd(activity, callback); // already showing: ignored
    app.onActivityStarted(other);
    // While isShowingAd is true, onActivityStarted leaves currentActivity unchanged.
    assertSame(activity, app.currentActivity); // not followed while the ad shows
    assertFalse(manager.isLoading);
    assertEquals(List.of(), events);

    idle(); // the stand-in reports the dismissal; the next load then fails
    assertNull(manager.appOpenAd);
    assertFalse(manager.isShowingAd);
    // The dismissal reports finished before the follow-up load reports its failure.
    assertEquals(List.of("finished", "failed"), events);
    app.onActivityStarted(other);
    assertSame(other, app.currentActivity);
  }

  @Test
  public void failedShowClearsTheAdAndLoadsTheNext() {
    f4.a_2 ad = holdAd(HOUR);
    ad.shown = true; // an app-open ad shows only once
    manager.showAd(activity, callback);
    assertNull(manager.appOpenAd);
    assertFalse(manager.isShowingAd);
    assertTrue(manager.isLoading);
    idle();
    // Two failures: one for the failed show and one for the load that the failed show started.
    assertEquals(List.of("failed", "failed"), events);
  }
}
