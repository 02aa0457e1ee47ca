/*
 * Runs the action picked from a downloaded video's bottom-sheet menu: the index chooses repost,
 * share, copy URL, rename or delete. The adapter supplies the activity for each action and is told
 * to redraw afterwards. The position is the one read when the menu opened, not when the action
 * runs.
 */
package downloads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.listener.DataSource;
import app.listener.RenameCallback;

import app.video.VideoActions;

/**
 * Built fresh each time the menu opens, so it always acts on the video and position of that one
 * row.
 */
public final class DownloadMenuItemListener implements DataSource {
    public final DownloadAdapter adapter;
    public final VideoQualityObject video;
    public final int position;

    public DownloadMenuItemListener(int position, DownloadAdapter adapter, VideoQualityObject video) {
        super();
        this.position = position;
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public final void onItemSelected(int index) {
        // The indexes match the menu order, 0 through 4; index 4 deletes the item.
        if (index != 0) {
            if (index == 1) {
                VideoActions.share(adapter.activity, video.pathVideoLocal);
            } else if (index == 2) {
                Context context = adapter.activity;
                String str = video.videoUrl;
                // The URL goes on the clipboard as plain text with a null label, and a short toast
                // confirms it.
                ClipboardManager cc = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData d = ClipData.newPlainText(null, str);
                cc.setPrimaryClip(d);
                Toast.makeText(context, "Copied URL to Clipboard!", Toast.LENGTH_SHORT).show();
            } else if (index == 3) {
                VideoActions.rename(adapter.activity, video, new RenameCallback() {
                    @Override
                    public final void onRename() {
                        // After a rename only the one row at the captured position is redrawn.
                        adapter.notifyItemRangeChanged(position, 1);
                    }
                });
            } else if (index == 4) {
                this.adapter.deleteItem(video);
                // The whole list is redrawn rather than one row, so every row rebinds after the
                // removal.
                this.adapter.notifyDataSetChanged();
            }
        } else {
            VideoActions.repost(this.adapter.activity, video.pathVideoLocal);
        }
    }
}
