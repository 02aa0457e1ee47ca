package app.model;

/** One step of the guide: its number, its text and its picture. */
public class GuideItem {
    /**
     * The step's number as shown; each res field is an Android resource id.
     */
    public final int number;
    public final int textRes;
    public final int imageRes;

    public GuideItem(int number, int textRes, int imageRes) {
        this.number = number;
        this.textRes = textRes;
        this.imageRes = imageRes;
    }
}
