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
import android.view.Window;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import dormerio.listeners.WatchVideoVisibilityListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WatchVideoActivityTest {
  static final int HIDDEN_UI = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
  static final int SHOWN_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

  /** A tenth of a second of 8 kHz 16-bit mono silence in a WAV container. */
  static byte[] wav() {
    int n = 1600;
    ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
        .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
        .put("data".getBytes()).putInt(n);
    return b.array();
  }

  static String videoFile() throws Exception {
    File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.wav");
    try (FileOutputStream out = new FileOutputStream(f)) {
      out.write(wav());
    }
    return f.getAbsolutePath();
  }

  static ActivityController<WatchVideoActivity> open(String path) {
    Intent i = new Intent(RuntimeEnvironment.getApplication(), WatchVideoActivity.class).putExtra("video_path", path);
    // Not setup(): visible() drains the main looper, and with it the player's updates.
    return Robolectric.buildActivity(WatchVideoActivity.class, i).create().start().resume();
  }

  /** Runs the main looper one task at a time until the condition holds (the player works on its own threads). */
  static void runUntil(BooleanSupplier done) throws InterruptedException {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) { Thread.getAllStackTraces().forEach((th, st) -> { if (th.getName().contains("ExoPlayer") || th.getName().startsWith("Thread-")) { System.out.println("TH " + th.getName()); for (int k = 0; k < Math.min(12, st.length); k++) System.out.println("    " + st[k]); } }); }
      assertTrue("timed out", System.currentTimeMillis() < end);
      if (main.isIdle()) Thread.sleep(2); else main.runOneTask();
    }
  }

  static void toLandscape(ActivityController<WatchVideoActivity> c) {
    RuntimeEnvironment.setQualifiers("+land");
    c.configurationChange();
  }

  static void assertFullscreen(WatchVideoActivity a, boolean on) {
    Window w = a.getWindow();
    assertEquals(on, a.fullscreen);
    assertEquals(on ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
    assertEquals(on ? HIDDEN_UI : View.SYSTEM_UI_FLAG_VISIBLE, w.getDecorView().getSystemUiVisibility());
    assertEquals(on ? Color.TRANSPARENT : Color.BLACK, w.getStatusBarColor());
    assertEquals(on ? Color.TRANSPARENT : Color.BLACK, w.getNavigationBarColor());
  }

  @Test
  public void playsALocalFileToItsEnd() throws Exception {
    String path = videoFile();
    WatchVideoActivity a = open(path).get();
    ExoPlayer player = a.player;
    assertSame(player, a.binding.exoplayerView.getPlayer());
    assertTrue(a.binding.exoplayerView.getUseController());
    assertEquals(Uri.parse(path), player.getCurrentMediaItem().localConfiguration.uri);
    assertTrue(player.getPlayWhenReady());
    assertEquals(Color.BLACK, a.getWindow().getStatusBarColor());
    assertEquals(Color.BLACK, a.getWindow().getNavigationBarColor());
    runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
    assertEquals(100, player.getDuration());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
  }

  @Test
  public void playsAnHttpAddressOn127001() throws Exception {
    byte[] body = wav();
    StringBuilder requests = new StringBuilder();
    try (ServerSocket server = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
      Thread t = new Thread(() -> {
        try (Socket s = server.accept()) {
          InputStream in = s.getInputStream();
          int c;
          while (!requests.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1) requests.append((char) c);
          OutputStream out = s.getOutputStream();
          out.write(("HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nContent-Length: " + body.length
              + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
          out.write(body);
          out.flush();
        } catch (Exception ignored) {
        }
      });
      t.start();
      String url = "http://127.0.0.1:" + server.getLocalPort() + "/clip.wav";
      ExoPlayer player = open(url).get().player;
      player.addListener(new Player.Listener() {
        @Override public void onPlayerError(com.google.android.exoplayer2.PlaybackException e) { System.out.println("ERR " + e + " " + e.getCause()); }
        @Override public void onPlaybackStateChanged(int st) { System.out.println("HST " + st); }
      });
      assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
      assertTrue(player.getPlayWhenReady());
      runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
      t.join();
      assertTrue(requests.toString(), requests.toString().startsWith("GET /clip.wav HTTP/1.1"));
    }
  }

  @Test
  public void rotateLocksLandscapeThenUnlocks() throws Exception {
    ShadowViewConfiguration.setHasPermanentMenuKey(false);
    ActivityController<WatchVideoActivity> c = open(videoFile());
    WatchVideoActivity a = c.get();
    a.binding.btnRotate.performClick();
    assertFullscreen(a, true);
    int nav = a.getResources().getDimensionPixelSize(
        a.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
    assertTrue(nav > 0);
    assertEquals(nav, a.binding.playerRoot.getPaddingRight());
    toLandscape(c);
    a.binding.btnRotate.performClick();
    assertFullscreen(a, false);
    assertEquals(0, a.binding.playerRoot.getPaddingRight());
  }

  @Test
  public void aPermanentMenuKeyLeavesNoPadding() throws Exception {
    ShadowViewConfiguration.setHasPermanentMenuKey(true);
    WatchVideoActivity a = open(videoFile()).get();
    a.binding.btnRotate.performClick();
    assertTrue(a.fullscreen);
    assertEquals(0, a.binding.playerRoot.getPaddingRight());
  }

  @Test
  public void backRotatesBackInLandscapeAndFinishesInPortrait() throws Exception {
    ActivityController<WatchVideoActivity> c = open(videoFile());
    WatchVideoActivity a = c.get();
    a.binding.btnRotate.performClick();
    toLandscape(c);
    a.binding.btnBack.performClick();
    assertFullscreen(a, false);
    assertFalse(a.isFinishing());
    RuntimeEnvironment.setQualifiers("+port");
    c.configurationChange();
    a.binding.btnBack.performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void shareOffersTheFileThroughAChooser() throws Exception {
    WatchVideoActivity a = open(videoFile()).get();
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
    WatchVideoActivity a = open(videoFile()).get();
    View decor = a.getWindow().getDecorView();
    a.binding.exoplayerView.hideController();
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, a.binding.controllerOverlay.getVisibility());
    assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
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
  public void theEndOfPlaybackInLandscapeReturnsToPortrait() throws Exception {
    ActivityController<WatchVideoActivity> c = open(videoFile());
    WatchVideoActivity a = c.get();
    System.out.println("s0 " + a.player.getPlaybackState());
    a.binding.btnRotate.performClick();
    System.out.println("s1 " + a.player.getPlaybackState());
    RuntimeEnvironment.setQualifiers("+land");
    System.out.println("orient " + a.getResources().getConfiguration().orientation + " fs " + a.fullscreen + " state " + a.player.getPlaybackState());
    a.player.addListener(new Player.Listener() {
      @Override public void onPlaybackStateChanged(int st) { System.out.println("LST " + st + " orient " + a.getResources().getConfiguration().orientation); }
    });
    runUntil(() -> a.player.getPlaybackState() == Player.STATE_ENDED);
    System.out.println("after fs " + a.fullscreen);
    assertFalse(a.fullscreen);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());
  }

  @Test
  public void resumePlaysStopPausesDestroyReleases() throws Exception {
    ActivityController<WatchVideoActivity> c = open(videoFile());
    WatchVideoActivity a = c.get();
    ExoPlayer player = a.player;
    runUntil(player::isPlaying);
    c.pause().stop();
    assertFalse(player.getPlayWhenReady());
    c.restart().resume();
    assertTrue(player.getPlayWhenReady());
    c.pause().stop().destroy();
    assertNull(a.player);
    assertEquals(Player.STATE_IDLE, player.getPlaybackState());
  }
}
