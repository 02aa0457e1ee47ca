/*
 * Drives the Paste tab of MainActivity under Robolectric. It follows a typed or pasted link
 * through the page HTML, the quality sheet and the DownloadManager request to the broadcasts for
 * progress, completion and deletion. start clears the AppDatabase singleton by reflection and
 * starts a local HTTP server that answers paths beginning /hd with 3000 zero bytes and others with
 * 1000. It keeps the server address JSON-escaped in base for building page HTML. showHtml plays
 * the page load: it stores the parsing patterns, pastes the link, fires onPageFinished and calls
 * the HtmlViewer bridge on its own thread. showQualities builds on it and waits for the size
 * fetch, while row forces a measure and layout so view holders exist before a position is looked
 * up.
 */
package app.download.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.sun.net.httpserver.HttpServer;
import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.WatchVideoActivity;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import storage.SplashPrefs;

/** The Paste tab inside MainActivity: link checks, the page's HTML, a picked quality, the download broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PasteFragmentTest {
    /**
     * Its v value matches the video_id in the HTML that showQualities builds.
     */
    static final String FB = "https://www.facebook.com/watch/?v=1234567";
    Application app;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    PasteFragment fragment;
    HttpServer server;
    String base;

    @Before
    public void start() throws Exception {
        // Nulling the static instance makes the next getInstance create a new database instead of
        // reusing one from an earlier test.
        Field f = AppDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Port 0 binds any free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Sizes differ by path so each quality's own size can be told apart: hd gives 3000, sd
            // gives 1000.
            int n = ex.getRequestURI().getPath().startsWith("/hd") ? 3000 : 1000;
            // A positive length here fixes the Content-Length header to n.
            ex.sendResponseHeaders(200, n);
            ex.getResponseBody().write(new byte[n]);
            ex.close();
        });
        server.start();
        base = "http:\\/\\/127.0.0.1:" + server.getAddress().getPort();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // f0 is the tag the pager adapter gives the fragment of its first page.
        fragment = (PasteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // Measuring at 1000 by 2000 and laying out make the list create holders without a window;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void pasteFacebookLink() {
        copy(FB);
        // btnPaste reads the primary clip, so copy must run first.
        fragment.binding.btnPaste.performClick();
    }

    void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /** Sets the patterns as the splash config stores them, then hands the page's HTML to HtmlViewer. */
    void showHtml(String html) throws InterruptedException {
        // Each pattern's first group is the URL or id; apply updates the in-memory preferences at
        // once, so the fragment sees them right away.
        new SplashPrefs(app).preferences.edit()
            .putString("KEY_PARSER_SD", "\"playable_url\":\"([^\"]+)\"")
            .putString("KEY_PARSER_HD", "\"playable_url_quality_hd\":\"([^\"]+)\"")
            .putString("KEY_PARSER_VIDEOID", "\"video_id\":\"(\\d+)\"").apply();
        pasteFacebookLink();
        // onPageFinished makes the fragment evaluate the script that returns the page HTML through
        // HtmlViewer.
        shadowOf(fragment.webView).getWebViewClient().onPageFinished(fragment.webView, FB);
        assertTrue(shadowOf(fragment.webView).getLastEvaluatedJavascript().contains("HtmlViewer.showHTML("));
        // as in a WebView, the bridge is called on a background thread
        Thread bridge = new Thread(() -> ((PasteFragment.HtmlInterface) shadowOf(fragment.webView).getJavascriptInterface("HtmlViewer")).showHTML(html));
        bridge.start();
        bridge.join();
        // Right after the bridge returns, videos must still be empty, showing the bridge only
        // posts work to the main thread; idling then runs it.
        assertTrue("the bridge thread changed the list", fragment.videos.isEmpty());
        idle();
    }

    QualityDialogFragment showQualities() throws Exception {
        // The SD URL carries &amp;, which must come back as &; both URLs point at the local
        // server, so their sizes are real.
        showHtml("<html><script>{\"video_id\":\"1234567\",\"playable_url\":\"" + base + "\\/sd.mp4?a=1&amp;b=2\","
            + "\"playable_url_quality_hd\":\"" + base + "\\/hd.mp4\"}</script></html>");
        QualityDialogFragment dialog = (QualityDialogFragment) fragment.getChildFragmentManager()
            .findFragmentByTag("ActionBottomDialogFragment");
        // Waits for the size-fetch thread before idling, so its posted results are applied.
        dialog.sizeFetcher.join();
        idle();
        return dialog;
    }

    @Test
    public void linkChecks() {
        String refused = app.getString(R.string.fb_url_not_available);
        View clear = fragment.binding.btnClear;
        assertEquals(View.GONE, clear.getVisibility());
        // With an empty field, the download button shows the refusal toast.
        fragment.binding.btnDownload.performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The text watcher checks every change, so typing an outside link toasts at once and shows
        // the clear button.
        fragment.binding.editText.setText("https://example.com/v/1");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", fragment.binding.editText.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // names facebook.com only in its path: the watcher passes it on, startDownload refuses it
        ShadowToast.reset();
        fragment.binding.editText.setText("https://example.com/facebook.com/watch/1");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The refused link was not loaded and opened no progress dialog.
        assertNull(shadowOf(fragment.webView).getLastLoadedUrl());
        assertFalse(fragment.progressDialog.isShowing());

        pasteFacebookLink();
        assertEquals(FB, shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals(FB, fragment.lastUrl);
        assertTrue(fragment.progressDialog.isShowing());
    }

    @Test
    public void resumeTakesACopiedLinkUnlessItWasFetched() {
        // After the paste lastUrl holds FB, so resuming with that same clip leaves the cleared
        // field empty; only a different clip, FB plus 8, is taken.
        pasteFacebookLink();
        fragment.binding.editText.setText("");
        controller.pause().resume();
        // 500 ms of clock lets any delayed clipboard check after resume run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", fragment.binding.editText.getText().toString());
        copy(FB + "8");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FB + "8", fragment.lastUrl);
    }

    @Test
    public void htmlWithTwoQualitiesListsThem() throws Exception {
        QualityDialogFragment dialog = showQualities();
        assertFalse(fragment.progressDialog.isShowing());
        // Replacing \/ with / gives the plain address that the parsed URLs should hold.
        String host = base.replace("\\/", "/");
        VideoQualityObject sd = dialog.adapter.qualities.get(0);
        VideoQualityObject hd = dialog.adapter.qualities.get(1);
        assertEquals(2, dialog.adapter.qualities.size());
        assertEquals("SD", sd.videoQuality);
        // &amp; in the HTML must come back as &.
        assertEquals(host + "/sd.mp4?a=1&b=2", sd.videoUrl);
        assertEquals("1234567", sd.videoId);
        assertEquals(FB, sd.postUrl);
        assertEquals("HD", hd.videoQuality);
        assertEquals(host + "/hd.mp4", hd.videoUrl);
        // 3000 is the length the server sends for paths beginning /hd.
        assertEquals(3000, hd.videoSize);
        TextView size = row(dialog.binding.recyclerView, 0).findViewById(R.id.txt_size);
        assertEquals(View.VISIBLE, size.getVisibility());
        assertEquals(1000, sd.videoSize);

        dialog.binding.watchView.performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchVideoActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(hd.videoUrl, watch.getStringExtra("video_path"));
    }

    @Test
    public void htmlWithNoVideoShowsNotFound() throws Exception {
        // When no pattern matches, no entries are made and a dialog other than the progress dialog
        // shows the failure message.
        showHtml("<html><body>no video here</body></html>");
        assertTrue(fragment.videos.isEmpty());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertNotSame(fragment.progressDialog, shown);
        assertEquals(app.getString(R.string.message_get_video_failed),
            ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pickedQualityIsEnqueuedAndStored() throws Exception {
        QualityDialogFragment dialog = showQualities();
        // Clicking the SD row enqueues a DownloadManager request, closes the sheet and adds an
        // entry to the Paste list.
        row(dialog.binding.recyclerView, 0).performClick();
        idle();
        assertFalse(dialog.isAdded());

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        VideoQualityObject video = fragment.adapter.videos.get(0);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowDm.getRequest(video.downloadId));
        assertEquals(dialog.videoList.get(0).videoUrl, request.getUri().toString());
        // The destination is the download directory with the entry's title as file name.
        assertEquals(Uri.fromFile(new File(AppUtils.getDownloadDirectory(), video.title)), request.getDestination());

        VideoQualityObject stored = AppDatabase.getInstance(app).videoDao().findByDownloadId(video.downloadId);
        assertEquals("SD", stored.videoQuality);
        assertEquals(video.pathVideoLocal, stored.pathVideoLocal);
        // The completion broadcast later sets status 3 (see broadcastsMoveTheRow), so a fresh
        // entry must not have it yet.
        assertNotEquals(3, stored.status);
        assertEquals(View.VISIBLE, row(fragment.binding.recyclerView, 0).findViewById(R.id.view_progress_download).getVisibility());
    }

    @Test
    public void downloadedQualityIsNotFetchedAgain() throws Exception {
        // A stored HD entry for the same video id with status 3 makes the sheet mark the HD row as
        // done; its path names no existing file.
        VideoQualityObject done = new VideoQualityObject();
        done.videoId = "1234567";
        done.videoQuality = "HD";
        done.downloadId = 77;
        done.pathVideoLocal = "/gone.mp4";
        done.status = 3;
        AppDatabase.getInstance(app).videoDao().insert(done);
        QualityDialogFragment dialog = showQualities();
        // Row 1 is HD because SD is listed first.
        View hdRow = row(dialog.binding.recyclerView, 1);
        assertEquals(R.drawable.ic_baseline_check_circle_outline_24,
            shadowOf(((android.widget.ImageView) hdRow.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
        hdRow.performClick();
        // Clicking a done row shows a toast instead of enqueuing, so the request count stays 0.
        assertEquals(app.getString(R.string.video_already_download_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void broadcastsMoveTheRow() throws Exception {
        // Row 1 is HD; the progress below comes from the shadow request's own totals, not the
        // server size.
        row(showQualities().binding.recyclerView, 1).performClick();
        idle();
        VideoQualityObject video = fragment.adapter.videos.get(0);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(video.downloadId));
        View itemView = row(fragment.binding.recyclerView, 0);
        // Before completion a row click plays the remote URL.
        itemView.performClick();
        assertEquals(video.videoUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("video_path"));

        // The shadow request now reports 400 of 1000 bytes; 400 * 100 / 1000 gives the 40% the
        // progress text must show.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(1000);
        request.setBytesSoFar(400);
        // 300 ms of clock lets at least one progress poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("40%", ((TextView) row(fragment.binding.recyclerView, 0).findViewById(R.id.txt_percent)).getText().toString());

        File file = createDownloadedFile(video);
        // Registers a 65000 ms duration for the file's URI, which the completion path reads
        // through MediaMetadataRetriever.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.fromFile(file)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        // The status is set before the broadcast so that a query made on receipt sees success.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, video.downloadId));
        idle();
        // On completion the entry takes status 3, the duration and the file's name as title, and
        // the database row agrees.
        assertEquals(3, video.status);
        assertEquals(65000, video.duration);
        assertEquals(file.getName(), video.title);
        assertEquals(3, AppDatabase.getInstance(app).videoDao().findByDownloadId(video.downloadId).status);
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
            .anyMatch(i -> "ACTION_UPDATE_VIDEO_DOWNLOAD".equals(i.getAction())));
        itemView = row(fragment.binding.recyclerView, 0);
        assertEquals(View.GONE, itemView.findViewById(R.id.view_progress_download).getVisibility());
        itemView.performClick();
        // A finished row plays the local file path instead of the remote URL.
        assertEquals(file.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("video_path"));

        // The same action and extra that DownloadAdapter.deleteItem sends; the Paste list must
        // drop the entry.
        app.sendBroadcast(new Intent("ACTION_DELETE_VIDEO").putExtra("downloadId", video.downloadId));
        idle();
        assertTrue(fragment.adapter.videos.isEmpty());
    }

    File createDownloadedFile(VideoQualityObject video) throws Exception {
        File file = new File(video.pathVideoLocal);
        // createNewFile returns false if the file already exists, so this asserts a fresh file.
        assertTrue(file.createNewFile());
        // as on a device, the public Download folder lies under the external storage root (FileProvider's root)
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().getParentFile().toPath());
        // FileProvider caches its path settings in a static map; clearing it makes the next lookup
        // use the new storage root.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Registers the provider with Robolectric so content URIs for the file resolve.
        Robolectric.setupContentProvider(FileProvider.class);
        return file;
    }

    @Test
    public void finishedFileWithoutDurationStillCompletes() throws Exception {
        // No duration is registered for this file, yet completion must still set status 3 in both
        // the database and the list.
        row(showQualities().binding.recyclerView, 0).performClick();
        idle();
        long id = fragment.adapter.videos.get(0).downloadId;
        createDownloadedFile(fragment.adapter.videos.get(0));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        assertEquals(3, AppDatabase.getInstance(app).videoDao().findByDownloadId(id).status);
        assertEquals(3, fragment.adapter.videos.get(0).status);
    }

    @Test
    public void recreatingTheScreenKeepsOneDownloadReceiver() {
        // recreate tears down and rebuilds the activity; a receiver registered again without the
        // old one removed would make the count 2.
        controller.recreate();
        idle();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
            .filter(w -> w.broadcastReceiver instanceof PasteFragment.DownloadReceiver).count());
    }
}
