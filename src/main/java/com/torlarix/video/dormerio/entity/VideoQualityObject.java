package com.torlarix.video.dormerio.entity;

/**
 * One row of video_table: a quality of a video, and its download once one is started.
 * Status 3 means downloaded.
 */
public class VideoQualityObject {
    /**
     * Each field matches the video_table column of the same name. Adding or renaming one needs the
     * CREATE TABLE changed too.
     */
    public String videoId;
    public String videoUrl;
    public String videoQuality;
    public long downloadId;
    public long videoSize;
    public String pathVideoLocal;
    public long time;
    public String title;
    public String postUrl;
    public int status;
    public int duration;
}
