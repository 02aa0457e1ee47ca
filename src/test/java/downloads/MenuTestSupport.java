package downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.QualityBottomSheet;
import app.util.AppUtils;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.torlarix.video.dormerio.MyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import android.os.Environment;

/** Rows and files under the app's download directory, and the clicks the menu tests share. */
final class MenuTestSupport {
    static final String AUTHORITY = "com.torlarix.video.dormerio.provider";

    static void reset() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Field f = AppDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Robolectric keeps external storage and the public Download folder apart; on a device they nest.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("x").getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Robolectric.setupContentProvider(FileProvider.class);
    }

    static VideoQualityObject video(long id, long time, int status) throws Exception {
        File file = new File(AppUtils.getDownloadDirectory(), "clip" + id + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        VideoQualityObject v = new VideoQualityObject();
        v.videoId = "v" + id;
        v.videoUrl = "http://127.0.0.1/v" + id + ".mp4";
        v.videoQuality = "HD";
        v.downloadId = id;
        v.videoSize = 3;
        v.pathVideoLocal = file.getAbsolutePath();
        v.time = time;
        v.title = file.getName();
        v.status = status;
        return v;
    }

    /** Clicks the row's menu view and then the sheet's entry at index; returns the sheet. */
    static QualityBottomSheet pick(FragmentActivity activity, RecyclerView list, int row, int index) {
        list.getChildAt(row).findViewById(com.torlarix.video.dormerio.R.id.img_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QualityBottomSheet sheet = (QualityBottomSheet) activity.getSupportFragmentManager()
                .findFragmentByTag("MenuBottomDialogFragment");
        RecyclerView menu = sheet.binding.recyclerView;
        assertEquals(5, menu.getAdapter().getItemCount());
        menu.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** The ACTION_SEND intent the activity started, unwrapped from a chooser. */
    static Intent sent(Activity activity, VideoQualityObject v, boolean chooser) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(chooser ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, started.getAction());
        Intent send = chooser ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, uri.getAuthority());
        assertTrue(uri.getPath().endsWith(new File(v.pathVideoLocal).getName()));
        return send;
    }

    static void renameTo(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = findEdit(dialog.getWindow().getDecorView());
        edit.setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
