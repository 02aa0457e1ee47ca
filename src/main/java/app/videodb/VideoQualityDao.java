package app.videodb;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;

/**
 * Persistence contract for video_table rows, one row per download, keyed for lookup by downloadId
 * or by videoId plus videoQuality.
 */
public interface VideoQualityDao {

    /**
     * Rows that clash with an existing key are silently skipped, not replaced.
     */
    void insert(VideoQualityObject videoQualityObject);

    /**
     * Matches the stored row by downloadId, so every column is overwritten from the object.
     */
    void update(VideoQualityObject videoQualityObject);

    // ✅ Lấy danh sách video đã tải xong
    ArrayList<VideoQualityObject> getFinishedVideos();

    // ✅ Kiểm tra video đã tải chưa (dùng videoId + videoQuality)
    boolean isDownloaded(String videoId, String videoQuality);

    // ✅ Tìm theo videoId và videoQuality
    VideoQualityObject findByVideoIdAndQuality(String videoId, String videoQuality);

    // ✅ Tìm theo downloadId
    VideoQualityObject findByDownloadId(long downloadId);

    // ✅ Xóa record theo downloadId
    void deleteByDownloadId(long downloadId);
}
