package app.videodb;

import static org.junit.Assert.*;

import android.database.Cursor;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityDaoTest {
  private AppDatabase db;
  private VideoQualityDao dao;

  @Before
  public void open() throws Exception {
    Field f = AppDatabase.class.getDeclaredField("instance"); // a fresh database file per test
    f.setAccessible(true);
    f.set(null, null);
    db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    dao = db.videoDao();
  }

  private static VideoQualityObject row(String videoId, String quality, long id, long time, int status) {
    VideoQualityObject v = new VideoQualityObject();
    v.videoId = videoId; v.videoUrl = "http://127.0.0.1/" + id; v.videoQuality = quality; v.downloadId = id;
    v.videoSize = 1000 + id; v.pathVideoLocal = "/sdcard/" + id + ".mp4"; v.time = time; v.title = "t" + id;
    v.postUrl = "http://127.0.0.1/post"; v.status = status; v.duration = 65000;
    return v;
  }

  @Test
  public void oneInstanceWithVideoTableInInsertOrder() {
    assertSame(db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
    assertTrue(dao instanceof VideoQualityDaoImpl);
    StringBuilder cols = new StringBuilder();
    String key = null;
    try (Cursor c = db.getDatabase().rawQuery("PRAGMA table_info(video_table)", null)) {
      while (c.moveToNext()) {
        cols.append(c.getString(1)).append(',');
        if (c.getInt(5) == 1) key = c.getString(1);
      }
    }
    assertEquals("videoId,videoUrl,videoQuality,downloadId,videoSize,pathVideoLocal,time,title,postUrl,status,duration,",
        cols.toString());
    assertEquals("downloadId", key);
  }

  @Test
  public void insertSkipsRowWithClashingKey() {
    dao.insert(row("1001", "HD", 7, 100, 3));
    VideoQualityObject clash = row("2002", "SD", 7, 200, 1);
    dao.insert(clash);
    VideoQualityObject got = dao.findByDownloadId(7);
    assertEquals("1001", got.videoId);
    assertEquals(100, got.time);
  }

  @Test
  public void updateByDownloadIdOverwritesEveryColumnAndNullsStayNull() {
    dao.insert(row("1001", "HD", 7, 100, 1));
    dao.insert(row("1002", "HD", 8, 100, 1));
    VideoQualityObject v = new VideoQualityObject();
    v.downloadId = 7; v.videoSize = 55; v.time = 999; v.status = 3; v.duration = 3723000;
    dao.update(v);
    VideoQualityObject got = dao.findByDownloadId(7);
    assertNull(got.videoId); assertNull(got.videoUrl); assertNull(got.videoQuality);
    assertNull(got.pathVideoLocal); assertNull(got.title); assertNull(got.postUrl);
    assertEquals(55, got.videoSize); assertEquals(999, got.time);
    assertEquals(3, got.status); assertEquals(3723000, got.duration);
    assertEquals("t8", dao.findByDownloadId(8).title);
  }

  @Test
  public void finishedVideosAreStatus3NewestFirst() {
    assertTrue(dao.getFinishedVideos().isEmpty());
    dao.insert(row("1", "HD", 1, 100, 3));
    dao.insert(row("2", "HD", 2, 300, 2));
    dao.insert(row("3", "HD", 3, 200, 3));
    ArrayList<VideoQualityObject> list = dao.getFinishedVideos();
    assertEquals(2, list.size());
    assertEquals(3, list.get(0).downloadId);
    assertEquals(1, list.get(1).downloadId);
    assertEquals("http://127.0.0.1/3", list.get(0).videoUrl);
  }

  @Test
  public void isDownloadedAndFindByVideoIdAndQuality() {
    dao.insert(row("1001", "HD", 1, 100, 3));
    dao.insert(row("1001", "SD", 2, 100, 1));
    assertTrue(dao.isDownloaded("1001", "HD"));
    assertFalse(dao.isDownloaded("1001", "SD"));
    assertFalse(dao.isDownloaded("1001", null));
    assertEquals(2, dao.findByVideoIdAndQuality("1001", "SD").downloadId);
    assertNull(dao.findByVideoIdAndQuality("1001", "4K"));
    assertNull(dao.findByVideoIdAndQuality(null, "HD"));
  }

  @Test
  public void deleteByDownloadIdRemovesOnlyThatRow() {
    dao.insert(row("1", "HD", 1, 100, 3));
    dao.insert(row("2", "HD", 2, 100, 3));
    dao.deleteByDownloadId(1);
    dao.deleteByDownloadId(42);
    assertNull(dao.findByDownloadId(1));
    assertEquals("2", dao.findByDownloadId(2).videoId);
  }
}
