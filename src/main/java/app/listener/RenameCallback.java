package app.listener;

/** Told once a file has been renamed. */
public interface RenameCallback {
    /**
     * Called only after both the file and its database row are renamed.
     */
    void onRename();
}
