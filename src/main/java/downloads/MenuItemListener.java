/*
 * Runs the action picked from the bottom-sheet menu for one video in the main list; the menu index
 * chooses repost, share, copy URL, rename or delete. Delete removes the database record, the local
 * file and the list entry, then redraws the whole list. Rename redraws only the row at the
 * position captured when the menu opened.
 */
package downloads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.util.AppUtils;

import app.listener.DataSource;
import app.listener.RenameCallback;

import app.video.VideoActions;

public final class MenuItemListener implements DataSource {
    public final VideoAdapter adapter;
    public final VideoQualityObject video;
    public final int position;

    public MenuItemListener(int pos, VideoAdapter adapter, VideoQualityObject video) {
        super();
        position = pos;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onItemSelected(int index) {
        // Index 0, the first menu entry, is repost and is handled in the else branch; 1 to 4
        // follow the menu order, and any other value does nothing.
        if (index != 0) {
            if (index == 1) {
                VideoActions.share(adapter.activity, video.pathVideoLocal);
            } else if (index == 2) {
                Context context = adapter.activity;
                String str = video.videoUrl;
                // The URL is copied as plain text with a null label, then a short toast confirms
                // it.
                ClipboardManager cc = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData d = ClipData.newPlainText(null, str);
                cc.setPrimaryClip(d);
                Toast.makeText(context, "Copied URL to Clipboard!", Toast.LENGTH_SHORT).show();
            } else if (index == 3) {
                VideoActions.rename(adapter.activity, video, new RenameCallback() {
                    @Override
                    public final void onRename() {
                        adapter.notifyItemRangeChanged(position, 1);
                    }
                });
            } else if (index == 4) {
                // The database record is looked up by the video's downloadId; the file is then
                // deleted by its local path.
                AppDatabase.getInstance(adapter.activity).videoDao().deleteByDownloadId(video.downloadId);
                AppUtils.deleteFile(adapter.activity, video.pathVideoLocal);

                // The list entry is found by the video itself, so it goes even when the row's
                // position was unknown (-1) when the menu opened.
                adapter.videos.remove(video);
                adapter.notifyDataSetChanged();
            }
        } else {
            VideoActions.repost(adapter.activity, video.pathVideoLocal);
        }
    }
}
