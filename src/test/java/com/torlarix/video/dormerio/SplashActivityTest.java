package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import dormerio.listeners.SplashConfigCallback;

import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash config callback (AppStartTest follows the launch and its count-down). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  // The config request goes to a closed port on this machine and fails at once.
  @Rule public final ClosedLocalProxy proxy = new ClosedLocalProxy();

  /** Starts the splash and waits until its (failing) config request has started the timer. */
  private static SplashActivity launchUntilTimerStarts() throws InterruptedException {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The config request runs on a real network thread, so the wait uses a 30 s wall-clock
    // deadline; idling the looper alone would not wait for it.
    long deadline = System.currentTimeMillis() + 30_000;
    // The ad message turning visible is taken as the sign that the timer has started.
    while (splash.binding.adMessageText.getVisibility() != View.VISIBLE) {
      assertTrue("the config request never ended", System.currentTimeMillis() < deadline);
      // The sleep gives the network thread time to post its result, and idle then runs it on the
      // main looper.
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return splash;
  }

  private static void assertMainStarted(SplashActivity splash) {
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  private static t7.v_2 response(int code, String body) {
    return response(code, ResponseBody.create(body, MediaType.get("application/json; charset=utf-8")));
  }

  private static t7.v_2 response(int code, ResponseBody body) {
    // The request only fills a field the builder requires; no call is made.
    return new t7.v_2(new Response.Builder()
        .request(new Request.Builder().url("http://127.0.0.1/config").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("status " + code).body(body).build());
  }

  @Test
  public void configResponsesStoreOnlyTheValidTagsOfA2xxJsonBody() throws Exception {
    SplashActivity splash = launchUntilTimerStarts();
    SharedPreferences prefs = splash.splashPrefs.preferences;
    SplashConfigCallback callback = new SplashConfigCallback(splash);

    // The body is valid JSON but the status is 500, so the status alone decides that nothing is
    // stored.
    callback.a(response(500, "{\"tag1\":0,\"tag5\":\"sd\"}"));
    callback.a(response(200, "<html>not json</html>"));
    // A declared length that the body does not match stores nothing and does not throw.
    callback.a(response(200, ResponseBody.create(new Buffer().writeUtf8("{\"tag1\":1}"), null, 99L)));
    // After a failing status, a non-JSON body and a short body, the key set is still just this one
    // key, so none of the three added a tag key.
    assertEquals(Set.of("KEY_COUNT_SHOW_INTERS_AD"), prefs.getAll().keySet());

    // tag2 is not a number and tag3 is missing: each skips only itself.
    callback.a(response(200, "{\"tag1\":0,\"tag2\":\"x\",\"tag4\":3,"
        + "\"tag5\":\"sd(.+)\",\"tag6\":\"hd(.+)\",\"tag7\":\"id(\\\\d+)\"}"));
    // No key appears for tag2 or tag3, and tag4 to tag7 are still stored, so a bad or absent tag
    // is skipped without ending the parse.
    assertEquals(Set.of("KEY_COUNT_SHOW_INTERS_AD", "KEY_SHOW_OPEN_AD", "KEY_NUMBER_STEP_SHOW_AD",
        "KEY_PARSER_SD", "KEY_PARSER_HD", "KEY_PARSER_VIDEOID"), prefs.getAll().keySet());
    assertEquals(0, prefs.getInt("KEY_SHOW_OPEN_AD", -1));
    assertEquals(3, prefs.getInt("KEY_NUMBER_STEP_SHOW_AD", -1));
    assertEquals("sd(.+)", prefs.getString("KEY_PARSER_SD", null));
    assertEquals("hd(.+)", prefs.getString("KEY_PARSER_HD", null));
    // The JSON text "id(\\d+)" decodes to id(\d+), which the Java literal "id(\\d+)" also spells.
    assertEquals("id(\\d+)", prefs.getString("KEY_PARSER_VIDEOID", null));

    // Each response posted SplashTimerStarter; the last one reads tag1 = 0 and skips the ad.
    shadowOf(Looper.getMainLooper()).idle();
    assertMainStarted(splash);
  }
}
