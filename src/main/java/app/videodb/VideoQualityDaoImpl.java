/*
 * Reads and writes VideoQualityObject rows in video_table through the database object given to the
 * constructor. Writes use three adapters built on that same object: insert hands the whole entity
 * to the insertion adapter, update binds it to the update statement, and deleteByDownloadId binds
 * only the id. Each write runs between c() and k(), and o() is reached only when the statement
 * does not throw. Each read builds a v_2 from literal SQL, binds its parameters and runs it
 * through f_2.e. It then copies the eleven columns of each row into a new VideoQualityObject, and
 * a finally block closes the cursor and calls u().
 */
package app.videodb;

import android.database.Cursor;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import app.util.f_2;

import f1.t_2;
import f1.v_2;

import j1.g_2;

import b1.b_2;

import java.util.ArrayList;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "deprecation"})
public final class VideoQualityDaoImpl implements VideoQualityDao {

  // Shared by every method and by all three adapters; the constructor passes this same instance to
  // each adapter.
  public final t_2 __db;

  // Used only by insert, which passes the whole entity to its e method.
  public final VideoQualityInsertionAdapter __insertionAdapterOfVideoQualityObject;

  // Used only by update; its statement comes from a() and is passed back through c() once it has
  // run.
  public final VideoQualityUpdateAdapter __updateAdapterOfVideoQualityObject;

  // Holds the DELETE keyed on downloadId; deleteByDownloadId binds the single id itself instead of
  // passing an entity.
  public final VideoQualityDeleteAdapter __preparedStmtOfDeleteByDownloadId;

  // The adapters are built eagerly here, one per kind of write, all on the given __db; none of the
  // read queries use them.
  public VideoQualityDaoImpl(t_2 __db) {
    this.__db = __db;

    this.__insertionAdapterOfVideoQualityObject = new VideoQualityInsertionAdapter(__db);

    this.__updateAdapterOfVideoQualityObject = new VideoQualityUpdateAdapter(__db);

    this.__preparedStmtOfDeleteByDownloadId = new VideoQualityDeleteAdapter(__db);
  }

  @Override
  public final void insert(VideoQualityObject videoQualityObject) {
    // b() comes first and c() opens the guarded block; k() in the finally runs on every path,
    // while o() is skipped when e() throws.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfVideoQualityObject.e(videoQualityObject);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void update(VideoQualityObject videoQualityObject) {
    __db.b();
    __db.c();
    try {
      // The statement is obtained once, bound with this entity, run with l(), and passed to c() in
      // the inner finally even if binding or l() throws.
      final g_2 _stmt = __updateAdapterOfVideoQualityObject.a();
      try {
        __updateAdapterOfVideoQualityObject.d(_stmt, videoQualityObject);
        _stmt.l();
      } finally {
        __updateAdapterOfVideoQualityObject.c(_stmt);
      }
      // Placed after the inner try, so it is reached only once the statement has run and been
      // passed back to c().
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void deleteByDownloadId(long downloadId) {
    __db.b();

    // Unlike insert and update, the statement is obtained and bound before c(), so the try block
    // covers only l() and o().
    final g_2 _stmt = __preparedStmtOfDeleteByDownloadId.a();

    // Index 1 is the only ? in the adapter's DELETE; every row with this downloadId is removed,
    // and an id with no matching row deletes nothing.
    _stmt.w(1, downloadId);

    __db.c();
    try {
      _stmt.l();
      __db.o();
    } finally {
      __db.k();
      // Runs after k(), on both the normal and the throwing path, so the statement from a() is
      // passed back either way.
      __preparedStmtOfDeleteByDownloadId.c(_stmt);
    }
  }

  @Override
  public final ArrayList getFinishedVideos() {
    // The literal 3 is the only filter; rows come back with the largest time first, e.g. times
    // 500, 900, 700 return as 900, 700, 500.
    final String _sql = "SELECT * FROM video_table WHERE status = 3 ORDER BY time DESC";
    // The second argument matches the number of ? placeholders: 0 here, 3 in isDownloaded, 2 in
    // findByVideoIdAndQuality and 1 in findByDownloadId.
    v_2 _statement = v_2.h(_sql, 0);

    __db.b();
    // The cursor is opened before the try, so the finally below only covers failures after this
    // call returns.
    final Cursor _cursor = f_2.e(__db, _statement);

    try {
      // Column indexes are resolved once, before the loop, and reused for every row.
      final int _cursorIndexOfVideoId = b_2.b(_cursor, "videoId");
      final int _cursorIndexOfVideoUrl = b_2.b(_cursor, "videoUrl");
      final int _cursorIndexOfVideoQuality = b_2.b(_cursor, "videoQuality");
      final int _cursorIndexOfDownloadId = b_2.b(_cursor, "downloadId");
      final int _cursorIndexOfVideoSize = b_2.b(_cursor, "videoSize");
      final int _cursorIndexOfPathVideoLocal = b_2.b(_cursor, "pathVideoLocal");
      final int _cursorIndexOfTime = b_2.b(_cursor, "time");
      final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
      final int _cursorIndexOfPostUrl = b_2.b(_cursor, "postUrl");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfDuration = b_2.b(_cursor, "duration");
      // Sized to the row count up front; a query with no rows returns this empty list, never null.
      final ArrayList _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoQualityObject _item;
        _item = new VideoQualityObject();
        final String _tmpVideoId;
        // String columns are checked with isNull and copied as Java null for SQL NULL; the long
        // and int columns below are read directly with no null check.
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.videoId = _tmpVideoId;
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _item.videoUrl = _tmpVideoUrl;
        final String _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
        }
        _item.videoQuality = _tmpVideoQuality;
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.downloadId = _tmpDownloadId;
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _item.videoSize = _tmpVideoSize;
        final String _tmpPathVideoLocal;
        if (_cursor.isNull(_cursorIndexOfPathVideoLocal)) {
          _tmpPathVideoLocal = null;
        } else {
          _tmpPathVideoLocal = _cursor.getString(_cursorIndexOfPathVideoLocal);
        }
        _item.pathVideoLocal = _tmpPathVideoLocal;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpPostUrl;
        if (_cursor.isNull(_cursorIndexOfPostUrl)) {
          _tmpPostUrl = null;
        } else {
          _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        }
        _item.postUrl = _tmpPostUrl;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.duration = _tmpDuration;
        _result.add(_item);
      }
      return _result;
    } finally {
      // close() runs before u(), both on the return path and when mapping a row throws.
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public final boolean isDownloaded(String videoId, String videoQuality) {
    // The status is bound as parameter 3 instead of written into the SQL, but it is the same 3
    // that getFinishedVideos filters on, so both methods select the same set of rows.
    final String _sql = "SELECT * FROM video_table WHERE videoId = ? AND videoQuality = ? AND status = ?";
    v_2 _statement = v_2.h(_sql, 3);

    // A null argument is bound through L; since SQL NULL never equals anything under =, a null
    // videoId or videoQuality matches no row and the method returns false.
    if (videoId == null) {
      _statement.L(1);
    } else {
      _statement.C(videoId, 1);
    }
    if (videoQuality == null) {
      _statement.L(2);
    } else {
      _statement.C(videoQuality, 2);
    }
    _statement.w(3, 3);

    __db.b();
    final Cursor _cursor = f_2.e(__db, _statement);

    try {
      final boolean _result;
      // An empty cursor takes the else branch and returns false without reading the count; when
      // moveToFirst succeeds the count is at least 1.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Counts the matching rows; any match means the video is stored finished in that quality.
        _tmp = _cursor.getCount();
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public final VideoQualityObject findByVideoIdAndQuality(String videoId, String videoQuality) {
    // Unlike isDownloaded there is no status filter, so a row in any status is returned; with no
    // ORDER BY, SQLite decides which row comes first when several share the pair.
    final String _sql = "SELECT * FROM video_table WHERE videoId = ? AND videoQuality = ?";
    v_2 _statement = v_2.h(_sql, 2);

    // Same null binding as in isDownloaded: a null argument matches nothing, so the result is
    // null.
    if (videoId == null) {
      _statement.L(1);
    } else {
      _statement.C(videoId, 1);
    }
    if (videoQuality == null) {
      _statement.L(2);
    } else {
      _statement.C(videoQuality, 2);
    }

    __db.b();
    final Cursor _cursor = f_2.e(__db, _statement);

    try {
      final int _cursorIndexOfVideoId = b_2.b(_cursor, "videoId");
      final int _cursorIndexOfVideoUrl = b_2.b(_cursor, "videoUrl");
      final int _cursorIndexOfVideoQuality = b_2.b(_cursor, "videoQuality");
      final int _cursorIndexOfDownloadId = b_2.b(_cursor, "downloadId");
      final int _cursorIndexOfVideoSize = b_2.b(_cursor, "videoSize");
      final int _cursorIndexOfPathVideoLocal = b_2.b(_cursor, "pathVideoLocal");
      final int _cursorIndexOfTime = b_2.b(_cursor, "time");
      final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
      final int _cursorIndexOfPostUrl = b_2.b(_cursor, "postUrl");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfDuration = b_2.b(_cursor, "duration");
      final VideoQualityObject _result;
      // Only the first row is mapped; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        _result = new VideoQualityObject();
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.videoId = _tmpVideoId;
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _result.videoUrl = _tmpVideoUrl;
        final String _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
        }
        _result.videoQuality = _tmpVideoQuality;
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.downloadId = _tmpDownloadId;
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _result.videoSize = _tmpVideoSize;
        final String _tmpPathVideoLocal;
        if (_cursor.isNull(_cursorIndexOfPathVideoLocal)) {
          _tmpPathVideoLocal = null;
        } else {
          _tmpPathVideoLocal = _cursor.getString(_cursorIndexOfPathVideoLocal);
        }
        _result.pathVideoLocal = _tmpPathVideoLocal;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.title = _tmpTitle;
        final String _tmpPostUrl;
        if (_cursor.isNull(_cursorIndexOfPostUrl)) {
          _tmpPostUrl = null;
        } else {
          _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        }
        _result.postUrl = _tmpPostUrl;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = _tmpStatus;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
      } else {
        // No match yields null, which callers must check before reading any field.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }

  @Override
  public final VideoQualityObject findByDownloadId(long downloadId) {
    // Looks up by downloadId alone, the same column that the update and delete statements key on.
    final String _sql = "SELECT * FROM video_table WHERE downloadId = ?";
    v_2 _statement = v_2.h(_sql, 1);

    // Bound as a long at index 1; there is no null case because the parameter is primitive.
    _statement.w(1, downloadId);

    __db.b();
    final Cursor _cursor = f_2.e(__db, _statement);

    try {
      final int _cursorIndexOfVideoId = b_2.b(_cursor, "videoId");
      final int _cursorIndexOfVideoUrl = b_2.b(_cursor, "videoUrl");
      final int _cursorIndexOfVideoQuality = b_2.b(_cursor, "videoQuality");
      final int _cursorIndexOfDownloadId = b_2.b(_cursor, "downloadId");
      final int _cursorIndexOfVideoSize = b_2.b(_cursor, "videoSize");
      final int _cursorIndexOfPathVideoLocal = b_2.b(_cursor, "pathVideoLocal");
      final int _cursorIndexOfTime = b_2.b(_cursor, "time");
      final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
      final int _cursorIndexOfPostUrl = b_2.b(_cursor, "postUrl");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfDuration = b_2.b(_cursor, "duration");
      final VideoQualityObject _result;
      // As in findByVideoIdAndQuality, only the first matching row is mapped and an empty cursor
      // gives null.
      if (_cursor.moveToFirst()) {
        _result = new VideoQualityObject();
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _result.videoId = _tmpVideoId;
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _result.videoUrl = _tmpVideoUrl;
        final String _tmpVideoQuality;
        if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
          _tmpVideoQuality = null;
        } else {
          _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
        }
        _result.videoQuality = _tmpVideoQuality;
        final long _tmpDownloadId;
        _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.downloadId = _tmpDownloadId;
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _result.videoSize = _tmpVideoSize;
        final String _tmpPathVideoLocal;
        if (_cursor.isNull(_cursorIndexOfPathVideoLocal)) {
          _tmpPathVideoLocal = null;
        } else {
          _tmpPathVideoLocal = _cursor.getString(_cursorIndexOfPathVideoLocal);
        }
        _result.pathVideoLocal = _tmpPathVideoLocal;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.title = _tmpTitle;
        final String _tmpPostUrl;
        if (_cursor.isNull(_cursorIndexOfPostUrl)) {
          _tmpPostUrl = null;
        } else {
          _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        }
        _result.postUrl = _tmpPostUrl;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = _tmpStatus;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.duration = _tmpDuration;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.u();
    }
  }
}
