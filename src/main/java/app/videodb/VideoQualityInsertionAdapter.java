/*
 * Supplies the insert SQL for video_table and binds the eleven fields of one VideoQualityObject:
 * null strings through L, other strings through C, numbers through w.
 */
package app.videodb;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import f1.d_2;
import f1.t_2;

import j1.g_2;

public final class VideoQualityInsertionAdapter extends d_2 {
  public VideoQualityInsertionAdapter(t_2 db) {
    super(db, 1);
  }

  @Override
  public final String b() {
    // With OR IGNORE, SQLite skips a row that breaks a UNIQUE or PRIMARY KEY constraint without
    // error, so a duplicate leaves the stored row unchanged.
    return "INSERT OR IGNORE INTO `video_table` (`videoId`,`videoUrl`,`videoQuality`,`downloadId`,`videoSize`,`pathVideoLocal`,`time`,`title`,`postUrl`,`status`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(g_2 stmt, Object o) {
    VideoQualityObject entity = (VideoQualityObject) o;
    if (entity.videoId == null) {
      stmt.L(1);
    } else {
      stmt.C(entity.videoId, 1);
    }
    if (entity.videoUrl == null) {
      stmt.L(2);
    } else {
      stmt.C(entity.videoUrl, 2);
    }
    if (entity.videoQuality == null) {
      stmt.L(3);
    } else {
      stmt.C(entity.videoQuality, 3);
    }
    stmt.w(4, entity.downloadId);
    stmt.w(5, entity.videoSize);
    if (entity.pathVideoLocal == null) {
      stmt.L(6);
    } else {
      stmt.C(entity.pathVideoLocal, 6);
    }
    stmt.w(7, entity.time);
    if (entity.title == null) {
      stmt.L(8);
    } else {
      stmt.C(entity.title, 8);
    }
    if (entity.postUrl == null) {
      stmt.L(9);
    } else {
      stmt.C(entity.postUrl, 9);
    }
    stmt.w(10, entity.status);
    stmt.w(11, entity.duration);
  }
}
