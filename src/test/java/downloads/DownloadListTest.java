package downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.QualityBottomSheet;
import com.torlarix.video.dormerio.DownloadActivity;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** DownloadActivity: the finished downloads, each row's menu entries and share view, polling. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
    VideoQualityObject older, newer;
    DownloadActivity activity;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        MenuTestSupport.reset();
        Context app = RuntimeEnvironment.getApplication();
        older = MenuTestSupport.video(11, 1000, 3);
        newer = MenuTestSupport.video(12, 2000, 3);
        AppDatabase.getInstance(app).videoDao().insert(older);
        AppDatabase.getInstance(app).videoDao().insert(newer);
        AppDatabase.getInstance(app).videoDao().insert(MenuTestSupport.video(13, 3000, 1));
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsFinishedRowsNewestFirstAndShareViewSends() {
        List<VideoQualityObject> rows = activity.downloadSession.videos;
        assertEquals(2, rows.size());
        assertEquals(12, rows.get(0).downloadId);
        assertEquals(11, rows.get(1).downloadId);
        View row = list.getChildAt(0);
        assertEquals("clip12.mp4", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        row.findViewById(R.id.img_share).performClick();
        MenuTestSupport.sent(activity, newer, true);
    }

    @Test
    public void repostShareAndCopyLink() {
        QualityBottomSheet sheet = MenuTestSupport.pick(activity, list, 0, 0);
        assertFalse(sheet.isAdded());
        Intent repost = MenuTestSupport.sent(activity, newer, false);
        assertEquals("com.facebook.katana", repost.getPackage());
        MenuTestSupport.pick(activity, list, 1, 1);
        MenuTestSupport.sent(activity, older, true);
        MenuTestSupport.pick(activity, list, 1, 2);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(older.videoUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied URL to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameChangesFileRowAndList() {
        MenuTestSupport.pick(activity, list, 0, 3);
        MenuTestSupport.renameTo("holiday");
        File renamed = new File(new File(newer.pathVideoLocal).getParentFile(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(new File(newer.pathVideoLocal).exists());
        VideoQualityObject stored = AppDatabase.getInstance(activity).videoDao().findByDownloadId(12);
        assertEquals("holiday.mp4", stored.title);
        assertEquals(renamed.getAbsolutePath(), stored.pathVideoLocal);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("holiday.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void deleteRemovesFileRowListEntryAndTellsPasteList() {
        MenuTestSupport.pick(activity, list, 0, 4);
        assertFalse(new File(newer.pathVideoLocal).exists());
        assertNull(AppDatabase.getInstance(activity).videoDao().findByDownloadId(12));
        assertEquals(1, activity.downloadSession.getItemCount());
        assertEquals(11, activity.downloadSession.videos.get(0).downloadId);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("ACTION_DELETE_VIDEO", last.getAction());
        assertEquals(12, last.getLongExtra("downloadId", -1));
    }

    @Test
    public void pollingRefreshesLastRowStopsWhenEmptyAndDialogRestartsIt() {
        older.title = "polled.mp4";
        AppDatabase.getInstance(activity).videoDao().update(older);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("polled.mp4", activity.downloadSession.videos.get(1).title);

        activity.downloadSession.videos.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.downloadSession.stopped);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        activity.sendBroadcast(new Intent("ACTION_UPDATE_VIDEO_DOWNLOAD"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.downloadSession.getItemCount());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.downloadSession.stopped);
        older.title = "again.mp4";
        AppDatabase.getInstance(activity).videoDao().update(older);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("again.mp4", activity.downloadSession.videos.get(1).title);
    }
}
