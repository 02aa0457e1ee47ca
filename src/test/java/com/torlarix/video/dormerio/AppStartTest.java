/*
 * Runs a full launch. It builds the launcher's intent, starts SplashActivity with it, and advances
 * the main looper in 100 ms steps, recording each new count-down text shown in adMessageText. This
 * stops once the splash starts another activity, which is then started as MainActivity and has its
 * visible texts printed. The test depends on the proxy rule making the request fail, which sends
 * the splash down the path that counts down from 5 to 0. collect walks the decor view tree depth
 * first and skips hidden views along with their children, so print shows only what is on screen.
 */
package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and follows it from SplashActivity to MainActivity, printing
 * each screen that shows (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  // The config request goes to a closed port on this machine and fails at once.
  @Rule public final ClosedLocalProxy proxy = new ClosedLocalProxy();

  @Test
  public void launchReachesMainActivity() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    assertNotNull(launch);
    SplashActivity splash =
        Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    // After one launch the stored counter reads 1.
    assertEquals(1, splash.splashPrefs.preferences.getInt("KEY_COUNT_SHOW_INTERS_AD", 0));
    List<String> countDown = new ArrayList<>();
    Intent next = null;
    // At most 300 steps of 100 ms of looper time, about 30 s, before giving up. The 20 ms real
    // sleep lets work on other threads, such as the failing request, move forward.
    for (int step = 0; step < 300 && next == null; step++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (splash.binding.adMessageText.getVisibility() == View.VISIBLE) {
        String text = splash.binding.adMessageText.getText().toString();
        // A text is added only when it differs from the last one recorded, because the same second
        // stays on screen for several steps.
        if (countDown.isEmpty() || !countDown.get(countDown.size() - 1).equals(text)) {
          countDown.add(text);
          print(splash);
        }
      }
      next = shadowOf(splash).getNextStartedActivity();
      if (next == null) {
        Thread.sleep(20);
      }
    }
    // The config request failed at once; the failure path started the count-down.
    List<String> expected = new ArrayList<>();
    // Seconds 5 down to 0 give six expected strings, formatted from the same resource the splash
    // uses.
    for (int second = 5; second >= 0; second--) {
      expected.add(splash.getString(R.string.message_show_open_ad, second));
    }
    assertEquals(expected, countDown);
    assertNotNull("the splash never moved on", next);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    print(main);
    // The splash has finished itself after starting MainActivity.
    assertEquals(true, splash.isFinishing());
  }

  private static void print(Activity activity) {
    System.out.println("== " + activity.getClass().getSimpleName() + ": " + visibleTexts(activity));
  }

  private static String visibleTexts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return String.join(" | ", texts);
  }

  private static void collect(View view, List<String> texts) {
    // A hidden view returns before its children are visited, so a hidden subtree adds nothing;
    // TextViews with empty text are also left out.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }
}
