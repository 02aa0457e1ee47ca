package com.torlarix.video.dormerio;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The process start shows the held app-open ad. ProcessLifecycleOwner and androidx.startup are
 * process singletons that outlive a Robolectric test, so Maven runs this class in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessStartAdTest {

  @Test
  public void processStartShowsTheHeldAd() {
    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    // Running InitializationProvider starts the androidx.startup initializers, so the process
    // lifecycle hooks are in place before the first activity starts.
    Robolectric.setupContentProvider(
        InitializationProvider.class, "com.torlarix.video.dormerio.androidx-startup");
    // A fresh process: no activity started yet, KEY_SHOW_OPEN_AD not stored (counts as 1).
    f4.a_2 ad = new f4.a_2();
    app.appOpenAdManager.appOpenAd = ad;
    // A load time of now makes the held ad count as just loaded when the process starts.
    app.appOpenAdManager.loadTimeMillis = System.currentTimeMillis();
    Activity first = Robolectric.buildActivity(Activity.class).setup().get();
    // The ad is shown from posted main-looper work, so it has to run before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ad.shown);
    assertSame(first, app.currentActivity);
  }
}
