/*
 * Supplies the SQL that deletes every video_table row whose downloadId equals the one bound value.
 */
package app.videodb;

import f1.t_2;
import f1.x;

public final class VideoQualityDeleteAdapter extends x {
    public VideoQualityDeleteAdapter(t_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM video_table WHERE downloadId = ?";
    }
}
