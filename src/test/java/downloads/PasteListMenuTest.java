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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.PasteFragment;
import com.torlarix.video.dormerio.DownloadActivity;
import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Paste list's rows on MainActivity: their menu entries and share view. */
@RunWith(RobolectricTestRunner.class)
public class PasteListMenuTest {
    VideoQualityObject first, second;
    MainActivity activity;
    VideoAdapter adapter;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        MenuTestSupport.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PasteFragment paste = (PasteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        first = MenuTestSupport.video(21, 1000, 3);
        second = MenuTestSupport.video(22, 2000, 3);
        AppDatabase.getInstance(activity).videoDao().insert(first);
        AppDatabase.getInstance(activity).videoDao().insert(second);
        adapter = paste.adapter;
        adapter.videos.add(first);
        adapter.videos.add(second);
        adapter.notifyDataSetChanged();
        list = paste.binding.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareViewRepostShareAndCopyLink() {
        list.getChildAt(1).findViewById(R.id.img_share).performClick();
        MenuTestSupport.sent(activity, second, true);
        MenuTestSupport.pick(activity, list, 0, 0);
        assertEquals("com.facebook.katana", MenuTestSupport.sent(activity, first, false).getPackage());
        MenuTestSupport.pick(activity, list, 0, 1);
        MenuTestSupport.sent(activity, first, true);
        MenuTestSupport.pick(activity, list, 1, 2);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(second.videoUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied URL to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameChangesFileRowAndList() {
        MenuTestSupport.pick(activity, list, 1, 3);
        MenuTestSupport.renameTo("party");
        File renamed = new File(new File(second.pathVideoLocal).getParentFile(), "party.mp4");
        assertTrue(renamed.exists());
        assertEquals(renamed.getAbsolutePath(), AppDatabase.getInstance(activity).videoDao().findByDownloadId(22).pathVideoLocal);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("party.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void deleteRemovesFileRowAndListEntry() {
        String path = first.pathVideoLocal;
        MenuTestSupport.pick(activity, list, 0, 4);
        assertFalse(new File(path).exists());
        assertNull(AppDatabase.getInstance(activity).videoDao().findByDownloadId(21));
        assertEquals(1, adapter.getItemCount());
        assertEquals(22, adapter.videos.get(0).downloadId);
    }

    @Test
    public void deletionOnDownloadsScreenDropsPasteRow() {
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MenuTestSupport.pick(downloads, downloads.findViewById(R.id.recyclerView), 0, 4);
        assertEquals(1, adapter.getItemCount());
        assertEquals(21, adapter.videos.get(0).downloadId);
    }
}
