/*
 * Tests the DAO for video_table against the app's singleton AppDatabase under Robolectric. Before
 * each test the private static instance field is set to null by reflection, so getInstance builds
 * a new database, and the DAO is taken from that database. row fills every column and derives the
 * URL, size and title from the download id, so rows can be told apart. The tests pin down the
 * insert conflict rule, the update that overwrites every column, status 3 meaning finished, and
 * the lookups by download id or by video id and quality.
 */
package app.videodb;

import static org.junit.Assert.*;

import android.database.Cursor;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityDaoTest {
  private AppDatabase db;
  private VideoQualityDaoImpl dao;

  @Before
  public void open() throws Exception {
    Field f = AppDatabase.class.getDeclaredField("instance"); // a fresh database per test
    f.setAccessible(true);
    f.set(null, null);
    db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    dao = db.videoDao();
  }

  /**
   * The title becomes "t" plus the download id; the update test reads it back to show that other
   * rows are left alone.
   */
  private static VideoQualityObject row(String videoId, String quality, long id, long time, int status) {
    VideoQualityObject v = new VideoQualityObject();
    v.videoId = videoId; v.videoUrl = "u" + id; v.videoQuality = quality; v.downloadId = id; v.videoSize = id;
    v.pathVideoLocal = "p"; v.time = time; v.title = "t" + id; v.postUrl = "q"; v.status = status; v.duration = 9;
    return v;
  }

  @Test
  public void oneInstanceWithVideoTableInInsertOrder() {
    assertSame(db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
    // Joining the column names pins down the table's column order as well as its columns.
    try (Cursor c = db.getDatabase().rawQuery("SELECT * FROM video_table", null)) {
      assertEquals("videoId,videoUrl,videoQuality,downloadId,videoSize,pathVideoLocal,time,title,postUrl,status,duration",
          String.join(",", c.getColumnNames()));
    }
  }

  @Test
  public void insertSkipsAClashingDownloadId() {
    dao.insert(row("1001", "HD", 7, 100, 3));
    // Both rows carry download id 7. The first row is still found afterwards, so a clashing insert
    // is dropped rather than replacing the stored row, and it throws nothing.
    dao.insert(row("2002", "SD", 7, 200, 1));
    assertEquals("1001", dao.findByDownloadId(7).videoId);
  }

  @Test
  public void updateByDownloadIdOverwritesEveryColumnNullsStayNull() {
    dao.insert(row("1001", "HD", 7, 100, 1));
    dao.insert(row("1002", "HD", 8, 100, 1));
    VideoQualityObject v = new VideoQualityObject();
    // Only the key and the numeric fields are set, so every string field stays null.
    v.downloadId = 7; v.videoSize = 55; v.time = 999; v.status = 3; v.duration = 3723000;
    dao.update(v);
    VideoQualityObject got = dao.findByDownloadId(7);
    // new Object[6] is six nulls: update writes every column of the row with download id 7,
    // copying the nulls too.
    assertArrayEquals(new Object[6], new Object[] {got.videoId, got.videoUrl, got.videoQuality, got.pathVideoLocal, got.title, got.postUrl});
    assertEquals("55 999 3 3723000", got.videoSize + " " + got.time + " " + got.status + " " + got.duration);
    assertEquals("t8", dao.findByDownloadId(8).title);
  }

  @Test
  public void finishedVideosAreStatus3NewestFirst() {
    assertTrue(dao.getFinishedVideos().isEmpty());
    dao.insert(row("1", "HD", 1, 100, 3));
    dao.insert(row("2", "HD", 2, 300, 2));
    // The times are 100, 300 and 200 with statuses 3, 2 and 3. Row 2 is filtered out, and rows 3
    // (time 200) and 1 (time 100) come back newest first.
    dao.insert(row("3", "HD", 3, 200, 3));
    java.util.List<VideoQualityObject> list = dao.getFinishedVideos();
    assertEquals(2, list.size());
    assertEquals("3 1", list.get(0).downloadId + " " + list.get(1).downloadId);
  }

  @Test
  public void isDownloadedAndFindByVideoIdAndQuality() {
    dao.insert(row("1001", "HD", 1, 100, 3));
    dao.insert(row("1001", "SD", 2, 100, 1));
    assertTrue(dao.isDownloaded("1001", "HD"));
    assertFalse(dao.isDownloaded("1001", "SD"));
    // A null quality matches no row.
    assertFalse(dao.isDownloaded("1001", null));
    dao.insert(row("v_abc", "HD", 3, 100, 3)); // a text id counts too
    assertTrue(dao.isDownloaded("v_abc", "HD"));
    assertEquals(2, dao.findByVideoIdAndQuality("1001", "SD").downloadId);
    // When no row matches, the finder returns null rather than throwing.
    assertNull(dao.findByVideoIdAndQuality("1001", "4K"));
  }

  @Test
  public void deleteByDownloadIdRemovesOnlyThatRow() {
    dao.insert(row("1", "HD", 1, 100, 3));
    dao.insert(row("2", "HD", 2, 100, 3));
    dao.deleteByDownloadId(1);
    // Deleting an id that has no row changes nothing and does not throw.
    dao.deleteByDownloadId(42);
    assertNull(dao.findByDownloadId(1));
    assertEquals("2", dao.findByDownloadId(2).videoId);
  }
}
