/*
 * Puts a given link into the fragment's field and starts its download; the fragment's view must
 * exist when it runs.
 */
package app.download.ui;

public final class SetUrlRunnable implements Runnable {

    public final PasteFragment fragment;
    public final String url;

    public SetUrlRunnable(PasteFragment fragment, String url) {
        this.fragment = fragment;

        this.url = url;
    }

    @Override
    public void run() {
        fragment.binding.editText.requestFocus();
        fragment.binding.editText.setText(url);

        fragment.startDownload();
    }
}
