/*
 * Acts on a downloaded video's local file from its menu. share and repost both build the same
 * ACTION_SEND intent through sendIntent, which exposes the file as a FileProvider content URI
 * under AUTHORITY and grants the receiver read access. share wraps that intent in a chooser, while
 * repost targets a single package. rename asks for a new base name in a dialog, renames the file
 * and keeps its extension, then updates the video's row and notifies the callback.
 */
package app.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.io.File;

import app.listener.RenameCallback;

/** What a downloaded video's menu does with its file: share, repost to Facebook, rename. */
public final class VideoActions {
    /**
     * This must match the authority of the FileProvider declared for the app, or getUriForFile
     * fails with IllegalArgumentException.
     */
    public static final String AUTHORITY = "com.torlarix.video.dormerio.provider";
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private VideoActions() {
    }

    private static Intent sendIntent(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static void share(Activity activity, String path) {
        Intent intent = sendIntent(activity, path);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_video)));
    }

    public static void repost(Activity activity, String path) {
        Intent intent = sendIntent(activity, path);
        // Setting the package makes the intent explicit to that one app. If it is not installed,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        intent.setPackage(FACEBOOK_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.facebook_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    public static void rename(final Activity activity, final VideoQualityObject video, final RenameCallback callback) {
        final File file = new File(video.pathVideoLocal);
        String name = file.getName();
        // The extension is split off at the last dot and kept out of the edit box, and dot > 0
        // leaves a name such as .mp4 whole. Example: clip_HD_1.mp4 gives the base clip_HD_1 and
        // the extension .mp4; a name with no dot gets an empty extension.
        int dot = name.lastIndexOf('.');
        final String extension = dot > 0 ? name.substring(dot) : "";
        final EditText editText = new EditText(activity);
        editText.setText(dot > 0 ? name.substring(0, dot) : name);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.rename_file)
                .setView(editText)
                .setPositiveButton(R.string.rename_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String newName = editText.getText().toString().trim();
                        // A blank or whitespace-only entry closes the dialog and changes nothing.
                        if (newName.isEmpty()) {
                            return;
                        }
                        File renamed = new File(file.getParentFile(), newName + extension);
                        // On failure the file, the object and its row stay unchanged, and only a
                        // toast is shown.
                        if (!file.renameTo(renamed)) {
                            Toast.makeText(activity, R.string.rename_failed, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Title and path change only after the file has moved, so the row never
                        // names a file that is not there. The row is then written back, and the
                        // callback is told last.
                        video.title = renamed.getName();
                        video.pathVideoLocal = renamed.getAbsolutePath();
                        AppDatabase.getInstance(activity).videoDao().update(video);
                        callback.onRename();
                    }
                })
                .setNegativeButton(R.string.rename_cancel, null)
                .show();
    }
}
