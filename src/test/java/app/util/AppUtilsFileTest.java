/*
 * Tests the AppUtils file helpers under Robolectric. These are reading a display name through the
 * app's FileProvider, falling back to a default name, formatting durations, creating the download
 * folder, and deleting by path or by content address. The @Before step runs before each test: it
 * moves the external storage root so that public Download lies beneath it, and it empties
 * FileProvider's static root cache, so each test resolves roots against that layout. newVideo
 * creates empty files in AppUtils.getDownloadDirectory, which the tests then pass on as a path or
 * turn into a content URI.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.database.*;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import androidx.core.content.FileProvider;
import java.io.*;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsFileTest {
  /**
   * The authority the FileProvider is registered under; the fallback test swaps in its own
   * provider under this same name.
   */
  private static final String AUTHORITY = "com.torlarix.video.dormerio.provider";
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void deviceLikeStorage() throws Exception {
    // as on a device, public Download lies under the external storage root
    ShadowEnvironment.setExternalStorageDirectory(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
    // sCache is private and static, so it is reached by reflection and cleared for every test.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true); // roots FileProvider cached in an earlier test
    ((Map<?, ?>) cache.get(null)).clear();
  }

  /**
   * createNewFile returns false if the file already exists, so each name can be used only once per
   * test.
   */
  private static File newVideo(String name) throws Exception {
    File f = new File(AppUtils.getDownloadDirectory(), name);
    assertTrue(f.createNewFile());
    return f;
  }

  @Test
  public void getFileNameReadsDisplayNameThroughFileProvider() throws Exception {
    assertEquals("clip one.mp4", AppUtils.getFileName(context, newVideo("clip one.mp4").getPath()));
  }

  @Test
  public void getFileNameFallsBackToDefaultOnEmptyAnswer() throws Exception {
    File f = newVideo("clip.mp4");
    // Registering a subclass under the same authority makes the resolver use it; its query returns
    // a cursor that has the display-name column but no rows.
    ShadowContentResolver.registerProviderInternal(AUTHORITY, new FileProvider() { // a provider with no row
      @Override
      public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
        return new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
      }
    });
    assertEquals("default_file_name", AppUtils.getFileName(context, f.getPath()));
  }

  @Test
  public void formatDuration() {
    // 3723000 ms is 1 h 2 min 3 s, giving "1:02:03". Under an hour the minutes are padded to two
    // digits, so 65 s gives "01:05". 36009999 ms is 10 h 0 min 9.999 s, and the fraction is
    // dropped rather than rounded up to 10:00:10.
    assertEquals("1:02:03", AppUtils.formatDuration(3723000));
    assertEquals("01:05", AppUtils.formatDuration(65000));
    assertEquals("10:00:09", AppUtils.formatDuration(36009999));
  }

  @Test
  public void getDownloadDirectoryIsCreatedInPublicDownloads() {
    File dir = AppUtils.getDownloadDirectory();
    assertTrue(dir.isDirectory());
    // The folder is a subfolder of public Download, found here through the storage root set in
    // @Before.
    assertEquals(Environment.getExternalStoragePublicDirectory("Download/FBVideoDownloaderTT"), dir);
  }

  @Test
  public void deleteFileByPathAndByContentAddress() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    File byPath = newVideo("a.mp4");
    AppUtils.deleteFile(activity, byPath.getPath());
    assertFalse(byPath.exists());
    AppUtils.deleteFile(activity, byPath.getPath()); // already gone: only logged

    File byUri = newVideo("b.mp4");
    // A content URI string for the file, so deleteFile must resolve the address through the
    // provider rather than treat it as a path.
    String address = FileProvider.getUriForFile(context, AUTHORITY, byUri).toString();
    AppUtils.deleteFile(activity, address);
    assertFalse(byUri.exists());
  }
}
