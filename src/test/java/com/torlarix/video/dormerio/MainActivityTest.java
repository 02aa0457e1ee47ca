/*
 * Tests MainActivity's two-tab pager, the logged-in indicator, the navigation buttons and the
 * video-not-found dialog. start runs the activity through setup and drains the main looper.
 * browserTab moves the pager to item 1 without animation, drains the looper, and then finds the
 * fragment by the tag "f1". Fragments at positions 0 and 1 are looked up by the tags "f0" and
 * "f1".
 */
package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.download.ui.BrowserFragment;
import app.download.ui.ErrorDialogRunnable;
import app.download.ui.PasteFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit creates a new test instance for each test, so each test drives its own activity.
   */
  private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

  private MainActivity start() {
    MainActivity activity = controller.setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  private BrowserFragment browserTab(MainActivity activity) {
    activity.binding.viewPager.setCurrentItem(1, false);
    ShadowLooper.idleMainLooper();
    return (BrowserFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
  }

  @Test
  public void tabsArePasteThenBrowserWithTheirTitles() {
    MainActivity activity = start();
    TabLayout tabs = activity.findViewById(R.id.tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Paste link", tabs.getTabAt(0).getText().toString());
    assertEquals("Browser", tabs.getTabAt(1).getText().toString());
    assertEquals(PasteFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f0").getClass());
    // The browser fragment's host field refers back to this activity.
    assertSame(activity, browserTab(activity).host);
  }

  @Test
  public void loggedInViewFollowsTheBrowserPage() {
    MainActivity activity = start();
    BrowserFragment browser = browserTab(activity);
    // A page URL under /watch/ shows the logged-in view, and the site's root page hides it again.
    BrowserFragment.updateLoginState(browser, "https://m.facebook.com/watch/");
    assertEquals(View.VISIBLE, activity.loggedInView.getVisibility());
    BrowserFragment.updateLoginState(browser, "https://m.facebook.com/");
    assertEquals(View.GONE, activity.loggedInView.getVisibility());
  }

  @Test
  public void navigationViewsOpenDownloadsAndGuideThroughTheAdPath() {
    MainActivity activity = start();
    // Each click goes through the ad path before an activity starts, and idling lets that finish.
    // getNextStartedActivity removes each intent it returns, so the second check sees only the
    // guide.
    activity.findViewById(R.id.btn_downloads).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.btn_guide).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void videoNotFoundOkMovesToTheBrowserTab() {
    MainActivity activity = start();
    PasteFragment paste = (PasteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    new ErrorDialogRunnable(paste).run();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The test does not assume which button carries the OK text; the loop clicks whichever one
    // does.
    for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
      if (dialog.getButton(which).getText().toString().equals(activity.getString(R.string.action_ok))) {
        dialog.getButton(which).performClick();
      }
    }
    ShadowLooper.idleMainLooper();
    // Item 1 is the browser tab.
    assertEquals(1, activity.binding.viewPager.getCurrentItem());
  }
}
