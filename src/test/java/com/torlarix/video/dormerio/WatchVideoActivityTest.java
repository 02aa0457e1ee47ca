/*
 * Robolectric tests for WatchVideoActivity, which plays the path or URL given as the "video_path"
 * extra in ExoPlayer and switches a landscape fullscreen mode on and off. Each test opens the
 * activity through open(), which records the controller so the @After step can release every
 * player. Playback is advanced with runUntil, which steps the main looper and the shadow clock
 * while the player works on its own threads. The media is a short generated WAV, either written to
 * the app's files folder or served by a one-shot loopback socket server. Fullscreen state is
 * checked by assertFullscreen against the orientation, system UI flags and bar colours held in the
 * constants.
 */
package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.core.content.FileProvider;
import com.google.android.exoplayer2.Player;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {
  /**
   * Orientation expected whenever fullscreen is off: the activity leaves the request unspecified
   * rather than forcing portrait.
   */
  static final int UNLOCKED = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  /**
   * System UI flags expected in fullscreen with the controller hidden: status and navigation bars
   * hidden in sticky immersive mode, with the layout kept stable.
   */
  static final int HIDDEN_UI = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
  /**
   * Flags expected in fullscreen with the controller shown: the hide flags are dropped, but the
   * layout flags stay so content still draws under the bars.
   */
  static final int SHOWN_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

  /** 0.1 s of 8 kHz 16-bit mono silence as WAV. */
  static byte[] wav() {
    // Data size: 8000 samples per second × 2 bytes × 0.1 s = 1600 bytes.
    int n = 1600;
    // A 44-byte RIFF/WAVE header precedes the samples, and WAV fields are little-endian; the data
    // bytes stay zero, which is silence for 16-bit PCM.
    ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
    // The RIFF size counts everything after its own 8 bytes (44 + n − 8 = 36 + n), and 16000 is
    // the byte rate (8000 × 2); each hex int packs two 16-bit fmt fields.
    b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putInt(0x10001)
        .putInt(8000).putInt(16000).putInt(0x100002).put("data".getBytes()).putInt(n);
    // The header writes exactly 44 bytes, so the buffer is filled to capacity and its backing
    // array is the whole file.
    return b.array();
  }

  /**
   * Writes the clip under the app's files folder, where the share test expects the provider's
   * files root to map it, and returns the absolute path used as the extra.
   */
  static String videoFile() throws Exception {
    File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.wav");
    java.nio.file.Files.write(f.toPath(), wav());
    return f.getAbsolutePath();
  }

  /**
   * Every controller opened in a test, kept so releasePlayers can reach each player afterwards.
   */
  final List<ActivityController<WatchVideoActivity>> opened = new ArrayList<>();

  @Before
  public void forgetCachedFileRoots() throws Exception {
    // FileProvider caches its roots statically; an earlier test's data folder is gone.
    java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
    // sCache is private, so it is opened by reflection; clearing the map makes the next lookup
    // build its roots from this test's folders.
    cache.setAccessible(true);
    ((java.util.Map<?, ?>) cache.get(null)).clear();
  }

  @After
  public void releasePlayers() {
    // Releases any player still running so its threads stop with the test; activities already
    // destroyed have a null player and are skipped.
    for (var c : opened) if (c.get().player != null) c.get().player.release();
  }

  ActivityController<WatchVideoActivity> open(String path) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), WatchVideoActivity.class).putExtra("video_path", path);
    // not setup(): its visible() drains the main looper and the player's updates
    var c = Robolectric.buildActivity(WatchVideoActivity.class, i);
    opened.add(c);
    // Stopping at resume means the player is built and told to play, but no queued main-looper
    // work has run yet; tests then step it with runUntil.
    return c.create().start().resume();
  }

  /** Runs main-looper tasks one by one (the player runs on its own threads) until done. */
  static void runUntil(BooleanSupplier done) throws InterruptedException {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    // The cap is 20 s of real time, so the test fails rather than hangs if the player never
    // reaches the wanted state.
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      if (!main.isIdle()) {
        // Runs one task per pass, so done is rechecked after each step instead of the whole queue
        // being drained at once.
        main.runOneTask();
      } else {
        // Nothing is queued: give the player threads 1 ms of real time and move the shadow clock 5
        // ms, so delayed main-looper messages come due.
        Thread.sleep(1);
        ShadowSystemClock.advanceBy(Duration.ofMillis(5));
      }
    }
  }

  /**
   * Simulates the device actually turning: it switches the resource qualifiers to landscape and
   * delivers the configuration change to the running activity.
   */
  static void toLandscape(ActivityController<WatchVideoActivity> c) {
    RuntimeEnvironment.setQualifiers("+land");
    c.configurationChange();
  }

  /**
   * Checks all signs of fullscreen together: the flag, landscape lock, immersive flags and
   * transparent bars when on; unspecified orientation, visible UI and black bars when off.
   */
  static void assertFullscreen(WatchVideoActivity a, boolean on) {
    android.view.Window w = a.getWindow();
    assertEquals(on, a.fullscreen);
    assertEquals(on ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : UNLOCKED, a.getRequestedOrientation());
    assertEquals(on ? HIDDEN_UI : View.SYSTEM_UI_FLAG_VISIBLE, w.getDecorView().getSystemUiVisibility());
    assertEquals(on ? Color.TRANSPARENT : Color.BLACK, w.getStatusBarColor());
    assertEquals(on ? Color.TRANSPARENT : Color.BLACK, w.getNavigationBarColor());
  }

  @Test
  public void playsALocalFileToItsEnd() throws Exception {
    String path = videoFile();
    var a = open(path).get();
    var player = a.player;
    // The activity's player is the one attached to the view, with the built-in controller enabled.
    assertSame(player, a.binding.exoplayerView.getPlayer());
    assertTrue(a.binding.exoplayerView.getUseController());
    assertEquals(Uri.parse(path), player.getCurrentMediaItem().localConfiguration.uri);
    assertTrue(player.getPlayWhenReady());
    assertEquals(Color.BLACK, a.getWindow().getStatusBarColor());
    assertEquals(Color.BLACK, a.getWindow().getNavigationBarColor());
    runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
    assertEquals(UNLOCKED, a.getRequestedOrientation());
  }

  @Test
  public void playsAnHttpAddressAndItsEndInLandscapeReturnsToPortrait() throws Exception {
    // The same WAV bytes are served over HTTP by a single-connection server thread.
    byte[] body = wav();
    StringBuilder request = new StringBuilder();
    CountDownLatch rotated = new CountDownLatch(1);
    // Port 0 takes any free port, and binding to loopback keeps the server local; 5 is the
    // backlog.
    try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
      Thread t = new Thread(() -> {
        try (Socket s = server.accept()) {
          InputStream in = s.getInputStream();
          int c;
          while (!request.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) request.append((char) c);
          rotated.await(); // the clip can't end before landscape
          OutputStream out = s.getOutputStream();
          // Content-Length marks where the body ends, and the socket closes after the WAV bytes
          // are written.
          out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
              .getBytes(StandardCharsets.US_ASCII));
          out.write(body);
        } catch (Exception ignored) {
        }
      });
      t.start();
      String url = "http://127.0.0.1:" + server.getLocalPort() + "/clip.wav";
      var c = open(url);
      var a = c.get();
      var player = a.player;
      assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
      assertTrue(player.getPlayWhenReady());
      // Clicking rotate enters fullscreen first; toLandscape then makes the configuration match
      // the requested landscape.
      a.binding.btnRotate.performClick();
      toLandscape(c);
      assertTrue(a.fullscreen);
      // Only now may the server answer, so the clip plays and ends while the activity is in
      // landscape fullscreen.
      rotated.countDown();
      runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
      // Joining the server thread ensures the request text is complete before it is checked.
      t.join();
      assertTrue(request.toString(), request.toString().startsWith("GET /clip.wav HTTP/1.1"));
      // Reaching the end in landscape leaves fullscreen, with unlocked orientation, visible system
      // UI and black bars.
      assertFullscreen(a, false);
    }
  }

  @Test
  public void rotateLocksLandscapeThenUnlocks() throws Exception {
    // Without a permanent menu key there is an on-screen navigation bar, so fullscreen pads the
    // player root on the right by the bar's height.
    ShadowViewConfiguration.setHasPermanentMenuKey(false);
    var c = open(videoFile());
    var a = c.get();
    a.binding.btnRotate.performClick();
    assertFullscreen(a, true);
    android.content.res.Resources r = a.getResources();
    // The platform's navigation_bar_height dimension; checking nav > 0 stops the padding check
    // from passing with zero.
    int nav = r.getDimensionPixelSize(r.getIdentifier("navigation_bar_height", "dimen", "android"));
    assertTrue(nav > 0);
    assertEquals(nav, a.binding.playerRoot.getPaddingRight());
    toLandscape(c);
    // A second click, now in landscape, leaves fullscreen and removes the padding.
    a.binding.btnRotate.performClick();
    assertFullscreen(a, false);
    assertEquals(0, a.binding.playerRoot.getPaddingRight());
  }

  @Test
  public void aPermanentMenuKeyLeavesNoPadding() throws Exception {
    // With a hardware menu key there is no on-screen bar to pad around, so fullscreen leaves the
    // right padding at 0.
    ShadowViewConfiguration.setHasPermanentMenuKey(true);
    var a = open(videoFile()).get();
    a.binding.btnRotate.performClick();
    assertTrue(a.fullscreen);
    assertEquals(0, a.binding.playerRoot.getPaddingRight());
  }

  @Test
  public void backRotatesBackInLandscapeAndFinishesInPortrait() throws Exception {
    var c = open(videoFile());
    var a = c.get();
    a.binding.btnRotate.performClick();
    toLandscape(c);
    // In landscape, back only leaves fullscreen and keeps the activity open.
    a.binding.btnBack.performClick();
    assertFullscreen(a, false);
    assertFalse(a.isFinishing());
    // Once the configuration is portrait again, back finishes the activity.
    RuntimeEnvironment.setQualifiers("+port");
    c.configurationChange();
    a.binding.btnBack.performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void shareOffersTheFileThroughAChooser() throws Exception {
    var a = open(videoFile()).get();
    // Share wraps an ACTION_SEND in a chooser, and the stream is a content URI from the app's
    // FileProvider under its files root, not the raw path.
    a.binding.btnShare.performClick();
    Intent chooser = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("content://com.torlarix.video.dormerio.provider/files/clip.wav",
        send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
  }

  @Test
  public void controllerVisibilityDrivesOverlayAndSystemUiOnlyInFullscreen() throws Exception {
    var a = open(videoFile()).get();
    // Waiting for the end first means the player no longer shows or hides its controller by
    // itself, so only the explicit calls below change it.
    runUntil(() -> a.player.getPlaybackState() == Player.STATE_ENDED); // no auto show/hide after
    View decor = a.getWindow().getDecorView();
    // Outside fullscreen, hiding the controller hides the overlay but leaves the system UI fully
    // visible.
    a.binding.exoplayerView.hideController();
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, a.binding.controllerOverlay.getVisibility());
    assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
    // After rotate, showing the controller shows both the overlay and the bars; hiding it hides
    // both again with the immersive flags.
    a.binding.btnRotate.performClick();
    a.binding.exoplayerView.showController();
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, a.binding.controllerOverlay.getVisibility());
    assertEquals(SHOWN_UI, decor.getSystemUiVisibility());
    a.binding.exoplayerView.hideController();
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, a.binding.controllerOverlay.getVisibility());
    assertEquals(HIDDEN_UI, decor.getSystemUiVisibility());
  }

  @Test
  public void resumePlaysStopPausesDestroyReleases() throws Exception {
    var c = open(videoFile());
    var player = c.get().player;
    runUntil(player::isPlaying);
    // Stopping pauses without releasing: playWhenReady goes false and the same player object
    // stays.
    c.pause().stop();
    assertFalse(player.getPlayWhenReady());
    // Coming back resumes that same player.
    c.restart().resume();
    assertTrue(player.getPlayWhenReady());
    // Destroy releases the player, leaving it in state IDLE, and clears the activity's field.
    c.pause().stop().destroy();
    assertNull(c.get().player);
    assertEquals(Player.STATE_IDLE, player.getPlaybackState());
  }
}
