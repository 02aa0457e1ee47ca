package app.model;

/** The progress of the download that is running: its percent and its download id. */
public class DownloadProgress {
    public int percent;
    public long id;

    /**
     * An id of -1 means no download is running.
     */
    public DownloadProgress() {
        this.id = -1;
    }

    public DownloadProgress(int percent, long id) {
        this.percent = percent;
        this.id = id;
    }
}
