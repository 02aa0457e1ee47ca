/*
 * Holds the paste page's views: an EditText with paste, clear and download buttons, a result list,
 * and a WebView. The constructor stores the seven given views unchanged and finds none itself.
 * btnClear is an ImageView, while the other two buttons are Buttons.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_paste. */
public final class PasteBinding {
    public final ConstraintLayout root;
    public final ImageView btnClear;
    public final Button btnDownload;
    public final Button btnPaste;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final WebView webView;

    public PasteBinding(ConstraintLayout root, ImageView btnClear, Button btnDownload, Button btnPaste,
            EditText editText, RecyclerView recyclerView, WebView webView) {
        this.root = root;
        this.btnClear = btnClear;
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.webView = webView;
    }
}
