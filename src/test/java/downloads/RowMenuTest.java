/*
 * Robolectric tests of a downloaded video's row menu and share button, both on the Paste tab's
 * list in MainActivity and on DownloadActivity, plus the DownloadActivity list's polling of the
 * database. setUp resets the database singleton and the FileProvider cache, points external
 * storage at the public download root, and inserts three videos with files on disk: ids 11 and 12
 * with status 3 and id 13 with status 1. Tests open a screen and drive rows through pick, which
 * opens a row's bottom sheet and clicks one of its five entries. They then check the outcome
 * through sent, the database, the files and toasts.
 */
package downloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.download.ui.PasteFragment;
import app.download.ui.QualityBottomSheet;
import app.util.AppUtils;
import com.torlarix.video.dormerio.DownloadActivity;
import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.MyApplication;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A downloaded video's row menu and share view, on the Paste list and on DownloadActivity; polling. */
@RunWith(RobolectricTestRunner.class)
public class RowMenuTest {
    /**
     * Both have status 3; newer has the later time, so DownloadActivity lists it first.
     */
    VideoQualityObject older, newer;
    FragmentActivity activity;
    RecyclerView list;
    /**
     * Kept from openPaste so that a later openDownloads in the same test can still inspect the
     * Paste list.
     */
    VideoAdapter pasteAdapter;

    @Before
    public void setUp() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // AppDatabase holds a static instance; clearing it makes each test open the database anew
        // instead of reusing the previous test's.
        Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // Robolectric keeps external storage and the public Download folder apart; on a device they nest.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("x").getParentFile().toPath());
        // FileProvider caches its roots statically; clearing the cache drops roots built from an
        // earlier test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers the provider so the share intents can build content URIs for the files.
        Robolectric.setupContentProvider(FileProvider.class);
        older = video(11, 1000, 3);
        newer = video(12, 2000, 3);
        // The status 1 row is inserted so the Downloads list can be seen to leave it out, showing
        // only 2 rows.
        video(13, 3000, 1);
    }

    VideoQualityObject video(long id, long time, int status) throws Exception {
        // The file must exist with content, because rename and delete check it on disk.
        File file = new File(AppUtils.getDownloadDirectory(), "clip" + id + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        VideoQualityObject v = new VideoQualityObject();
        v.videoUrl = "http://127.0.0.1/v" + id + ".mp4";
        v.downloadId = id;
        v.pathVideoLocal = file.getAbsolutePath();
        v.time = time;
        v.title = file.getName();
        v.status = status;
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().insert(v);
        return v;
    }

    /**
     * Drains everything queued on the main looper, including posted UI updates.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void openDownloads() {
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        idle();
    }

    /** The Paste list holding older, then newer, as downloads started there leave them. */
    void openPaste() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Found under tag f0 and cast, so the first page of MainActivity must be the
        // PasteFragment.
        PasteFragment paste = (PasteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        pasteAdapter = paste.adapter;
        // Rows are added straight to the adapter, with older at row 0 and newer at row 1.
        pasteAdapter.videos.add(older);
        pasteAdapter.videos.add(newer);
        pasteAdapter.notifyDataSetChanged();
        list = paste.binding.recyclerView;
        idle();
    }

    /**
     * Reads the row view's shown title; rows must be laid out first, hence idle() after each
     * change.
     */
    String title(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    /** Clicks the row's menu view, then the sheet's entry at index. */
    QualityBottomSheet pick(int row, int index) {
        // img_status is the row's menu view; its click shows the sheet tagged
        // MenuBottomDialogFragment.
        list.getChildAt(row).findViewById(R.id.img_status).performClick();
        idle();
        QualityBottomSheet sheet = (QualityBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("MenuBottomDialogFragment");
        // Entries by index, as the calls below use them: 0 repost to an external app's package, 1
        // share, 2 copy URL, 3 rename, 4 delete.
        assertEquals(5, sheet.binding.recyclerView.getAdapter().getItemCount());
        sheet.binding.recyclerView.getChildAt(index).performClick();
        idle();
        // Each entry, once clicked, dismisses the sheet.
        assertFalse(sheet.isAdded());
        return sheet;
    }

    /** Checks the next started activity sends v's file; returns the ACTION_SEND intent. */
    Intent sent(VideoQualityObject v, boolean chooser) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(chooser ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, started.getAction());
        // With a chooser, the send intent sits in EXTRA_INTENT; without one, it is the started
        // intent itself.
        Intent send = chooser ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Files are shared as content URIs of the app's provider, matched to v by file name only.
        assertEquals("com.torlarix.video.dormerio.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + new File(v.pathVideoLocal).getName()));
        return send;
    }

    void sendEntries(int olderRow, int newerRow) {
        // The row's share view goes straight to a chooser for the newer file.
        list.getChildAt(newerRow).findViewById(R.id.img_share).performClick();
        sent(newer, true);
        // Entry 0 on the newer row shows the file name as the sheet title and sends directly to
        // the expected package, without a chooser.
        assertEquals("clip12.mp4", pick(newerRow, 0).binding.txtTitle.getText().toString());
        assertEquals("com.facebook.katana", sent(newer, false).getPackage());
        // Entry 1 on the older row shares through a chooser; entry 2 copies its source URL and
        // shows a toast.
        pick(olderRow, 1);
        sent(older, true);
        pick(olderRow, 2);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(older.videoUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied URL to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    void renameEntry(int row) {
        String oldPath = newer.pathVideoLocal;
        // Entry 3 opens an AlertDialog whose custom frame holds the name field; the typed name
        // gets the .mp4 extension.
        pick(row, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("holiday");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The file is renamed within its folder, and the stored row's title and path follow, as
        // does the title shown in the list.
        File renamed = new File(new File(oldPath).getParentFile(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(oldPath).exists());
        VideoQualityObject stored = AppDatabase.getInstance(activity).videoDao().findByDownloadId(12);
        assertEquals("holiday.mp4", stored.title);
        assertEquals(renamed.getAbsolutePath(), stored.pathVideoLocal);
        assertEquals("holiday.mp4", title(row));
    }

    @Test
    public void downloadsListsFinishedRowsNewestFirstWithSendEntries() {
        openDownloads();
        // Only the two status 3 videos are listed, with the time 2000 one first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("clip12.mp4", title(0));
        assertEquals("clip11.mp4", title(1));
        // On Downloads, newer is row 0 and older is row 1; on Paste the order is reversed.
        sendEntries(1, 0);
    }

    @Test
    public void pasteSendEntries() {
        openPaste();
        sendEntries(0, 1);
    }

    @Test
    public void downloadsRename() {
        openDownloads();
        renameEntry(0);
    }

    @Test
    public void pasteRename() {
        openPaste();
        // On Paste, newer is row 1.
        renameEntry(1);
    }

    @Test
    public void pasteDelete() {
        openPaste();
        // Entry 4 deletes the file and the database row, and the Paste list drops that row.
        pick(0, 4);
        assertFalse(new File(older.pathVideoLocal).exists());
        assertNull(AppDatabase.getInstance(activity).videoDao().findByDownloadId(11));
        assertEquals(1, pasteAdapter.getItemCount());
        assertEquals("clip12.mp4", title(0));
    }

    @Test
    public void downloadsDeleteAlsoDropsPasteRow() {
        // Paste is opened first so its adapter is live when the delete happens on Downloads.
        openPaste();
        openDownloads();
        pick(0, 4);
        assertFalse(new File(newer.pathVideoLocal).exists());
        assertNull(AppDatabase.getInstance(activity).videoDao().findByDownloadId(12));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("clip11.mp4", title(0));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Deleting broadcasts the download id; the last broadcast carries 12, and the Paste
        // adapter removes the matching row, leaving 11.
        assertEquals(12, sent.get(sent.size() - 1).getLongExtra("downloadId", -1));
        assertEquals(1, pasteAdapter.getItemCount());
        assertEquals(11, pasteAdapter.videos.get(0).downloadId);
    }

    @Test
    public void repostWithoutFacebookAppSaysSo() {
        openDownloads();
        // With activity checks on, starting an intent that nothing resolves fails, as when the
        // target app is absent; the code then shows a toast and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pick(0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Facebook app is not installed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Changes the older video's title in the database, lets 300 ms of polling pass, and expects
     * row 1 (older) to show the new title.
     */
    void pollAndExpect(String newTitle) {
        older.title = newTitle;
        AppDatabase.getInstance(activity).videoDao().update(older);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(newTitle, title(1));
    }

    @Test
    public void pollingRefreshesLastRowStopsWhenEmptyAndDialogRestartsIt() {
        openDownloads();
        DownloadAdapter session = ((DownloadActivity) activity).downloadSession;
        pollAndExpect("polled.mp4");
        // With no videos left, the next poll stops itself and schedules nothing more.
        session.videos.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(session.stopped);
        // Duration.ZERO here means no task is waiting on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // The update broadcast reloads the list back to 2 rows and shows a dialog; its positive
        // button restarts polling.
        activity.sendBroadcast(new Intent("ACTION_UPDATE_VIDEO_DOWNLOAD"));
        idle();
        assertEquals(2, session.getItemCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(session.stopped);
        pollAndExpect("again.mp4");
    }
}
