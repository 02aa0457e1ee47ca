/*
 * Tests small ads pieces under Robolectric: a WorkManagerUtil binder proxy, broadcast receivers,
 * dialog click listeners, and several TaskRunnable forms chosen by constructor arguments. send
 * delivers a broadcast and then drains the main looper, because registered receivers run there.
 * logged scans lines logged under the Ads tag by substring. For several tests that log line is the
 * only sign that a callback ran.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.client.*;
import ads.remote.ObjectHandle;
import ads.view.*;
import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.os.*;
import app.runtime.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsPiecesTest {
  final Context app = RuntimeEnvironment.getApplication();

  void send(String action) { app.sendBroadcast(new Intent(action)); shadowOf(Looper.getMainLooper()).idle(); }

  static boolean logged(String text) {
    return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains(text));
  }

  @Test public void workManagerUtilProxyReachesStub() {
    List<Object> seen = new ArrayList<>();
    WorkManagerUtilStub stub = new WorkManagerUtilStub() {
      // Answers true only for id q1, so the two calls below check that both boolean values cross
      // the proxy.
      public boolean scheduleUniqueWork(ObjectHandle h, String url, String id) { seen.add(h); seen.add(url + id); return id.equals("q1"); }
      public void cancelWork(ObjectHandle h) { seen.add(h); }
    };
    ObjectHandle handle = new ObjectHandle.Stub();
    WorkManagerUtil proxy = new WorkManagerUtilProxy(stub);
    assertTrue(proxy.scheduleUniqueWork(handle, "u", "q1"));
    assertFalse(proxy.scheduleUniqueWork(handle, "u", "q2"));
    proxy.cancelWork(handle);
    // The expected list shows the order of arrival: each schedule adds the handle and url+id, and
    // cancel adds the handle alone.
    assertEquals(Arrays.asList(handle, "uq1", handle, "uq2", handle), seen);
  }

  @Test public void receiversFollowBroadcasts() {
    ScreenState state = new ScreenState();
    IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    // One receiver registered for both actions sees each transition, so presence turns on and off
    // in turn.
    ReceiverRegistrar.registerReceiver(app, new ScreenStateReceiver(state), filter);
    send(Intent.ACTION_USER_PRESENT);
    assertTrue(state.userPresent);
    send(Intent.ACTION_SCREEN_OFF);
    assertFalse(state.userPresent);

    // Both flags are forced true so the debug receiver has a stale enablement to report;
    // afterwards enablementChecked remains true while isEnabled reads false.
    NetworkLogger.enablementChecked = NetworkLogger.enabled = true;
    app.registerReceiver(new DebugLogReceiver(), new IntentFilter("debug"), Context.RECEIVER_NOT_EXPORTED);
    send("debug");
    assertTrue(logged("Ad debug logging enablement is out of date."));
    assertTrue(NetworkLogger.enablementChecked);
    assertFalse(NetworkLogger.isEnabled());
  }

  @Test public void dialogListenersConfirmAndSelect() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AtomicInteger selection = new AtomicInteger(-1);
    AlertDialog pick = new AlertDialog.Builder(activity)
        .setSingleChoiceItems(new String[] {"a", "b", "c"}, -1, new SelectionClickListener(selection)).show();
    // clickOnItem(2) picks the third entry, c, and the listener stores that index.
    shadowOf(pick).clickOnItem(2);
    assertEquals(2, selection.get());
    AlertDialog confirm = new AlertDialog.Builder(activity)
        .setNegativeButton("No", new CallbackClickListener(new PendingRequest(app, "consent", "granted"))).show();
    confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idled so anything the listener posted to the main looper has run before the log is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(logged("consent (granted) is not applied"));
  }

  @Test public void taskRunnableGateDefersOnMainThread() throws Exception {
    List<Runnable> queued = new ArrayList<>();
    // The executor only adds to the queued list, so nothing it is given runs until the test runs
    // it by hand.
    BackgroundExecutor executor = new BackgroundExecutor(queued::add);
    // On the main test thread the runnable passes a DeferredCallback to the executor rather than
    // applying the request at once.
    new TaskRunnable(new PendingRequest(app, "main", 1), 0, executor).run();
    assertTrue(queued.get(0) instanceof DeferredCallback);
    queued.get(0).run();
    assertTrue(logged("main (1) is not applied"));
    // On another thread the same kind of request is applied directly, so its log appears and the
    // queue still holds only the first entry.
    Thread t = new Thread(new TaskRunnable(new PendingRequest(app, "bg", 2), 0, executor));
    t.start(); t.join();
    assertTrue(logged("bg (2) is not applied"));
    assertEquals(1, queued.size());
  }

  @Test public void taskRunnableLoadsBannerAndReportsIllegalState() {
    LoadAdError[] error = new LoadAdError[1];
    AdViewController controller = new AdViewController(new AdLoadCallback() {
      public void onAdFailedToLoad(LoadAdError e) { error[0] = e; }
      public void onAdLoaded() {}
      public IBinder asBinder() { return null; }
    });
    BannerAdView view = new BannerAdView(app, controller);
    // Without an ad unit id, loadAd fails inside and the exception is reported and logged instead
    // of escaping; once an id is set, the failure reaches the callback as a LoadAdError.
    new TaskRunnable(view, 1, new AdLoadRequest(new Bundle())).run();
    assertTrue(logged("Reported exception in BaseAdView.loadAd"));
    controller.adUnitId = "unit";
    new TaskRunnable(view, 1, new AdLoadRequest(new Bundle())).run();
    assertEquals("No ads are served here.", error[0].message);
  }

  @Test public void taskRunnableQueuesUnlessInterrupted() {
    CacheWorker worker = new CacheWorker(new LinkedBlockingQueue());
    QueuedRequest request = new QueuedRequest("r");
    new TaskRunnable(worker, request).run();
    assertSame(request, worker.queue.poll());
    // With the interrupt flag set the request is not queued and the flag survives;
    // Thread.interrupted both checks and clears it so later code runs uninterrupted.
    Thread.currentThread().interrupt();
    new TaskRunnable(worker, request).run();
    assertTrue(Thread.interrupted());
    assertTrue(worker.queue.isEmpty());
  }

  /**
   * Native graphics mode makes Bitmap.compress produce real encoded bytes.
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void taskRunnableAddsPngToReport() {
    ReportCollector collector = new ReportCollector();
    new TaskRunnable(collector, 4, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).run();
    ImageProto image = ((ReportProto) collector.reportBuilder.build()).images.get(0);
    // A PNG file starts with the byte 0x89 followed by the letters PNG, so bytes 1 to 3 confirm
    // the encoding.
    assertEquals("PNG", new String(image.imageBytes.toByteArray(), 1, 3));
  }
}
