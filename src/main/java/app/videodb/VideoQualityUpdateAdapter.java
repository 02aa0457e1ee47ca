/*
 * Supplies the update SQL for video_table and binds a VideoQualityObject to it: indexes 1 to 11
 * take every field with the same order and null handling as the insert adapter, and index 12 takes
 * downloadId as the row key.
 */
package app.videodb;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import f1.d_2;
import f1.t_2;

import j1.g_2;

public final class VideoQualityUpdateAdapter extends d_2 {
	public VideoQualityUpdateAdapter(t_2 db) {
		super(db, 0);
	}

	@Override
	public final String b() {
		// downloadId is both set and matched from the same field, so an update never changes a
		// row's downloadId; an id with no row changes nothing, and OR ABORT undoes the statement
		// on a constraint conflict.
		return "UPDATE OR ABORT `video_table` SET `videoId` = ?,`videoUrl` = ?,`videoQuality` = ?,`downloadId` = ?,`videoSize` = ?,`pathVideoLocal` = ?,`time` = ?,`title` = ?,`postUrl` = ?,`status` = ?,`duration` = ? WHERE `downloadId` = ?";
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
		// WHERE clause key
		stmt.w(12, entity.downloadId);
	}
}
