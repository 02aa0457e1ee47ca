package app.listener;

/** Receives the entry picked in a row's menu. */
public interface DataSource {
    /**
     * The position is that of the menu entry picked, not of the row.
     */
    void onItemSelected(int position);
}
