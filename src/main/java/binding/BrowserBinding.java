/*
 * Holds the browser page's views: the WebView, the address text, a progress bar, a top bar and a
 * bottom bar, and back, forward, home and refresh buttons. The constructor stores each argument as
 * given and performs no lookup.
 */
package binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of fragment_browser that BrowserFragment binds. */
public final class BrowserBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView homeButton;
    public final ImageView refreshButton;
    public final ProgressBar progressBar;
    public final TextView urlText;
    public final LinearLayout bottomBar;
    public final RelativeLayout topBar;
    public final WebView webView;

    /**
     * There are ten positional arguments, four of them ImageViews in a row. Passing those in
     * another order compiles but wires each button to the wrong view.
     */
    public BrowserBinding(LinearLayout root, ImageView backButton, ImageView forwardButton, ImageView homeButton, ImageView refreshButton, ProgressBar progressBar, TextView urlText, LinearLayout bottomBar, RelativeLayout topBar, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.refreshButton = refreshButton;
        this.progressBar = progressBar;
        this.urlText = urlText;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.webView = webView;
    }
}
