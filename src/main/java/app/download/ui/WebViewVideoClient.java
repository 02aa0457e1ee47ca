package app.download.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Once a page has loaded, hands its HTML to the page's "HtmlViewer" interface (showHTML). */
public class WebViewVideoClient extends WebViewClient {
    public final WebView webView;

    public WebViewVideoClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The page must already have an "HtmlViewer" JavaScript interface. Without one the script
        // fails inside the page and no HTML arrives. The script's result is ignored.
        webView.evaluateJavascript(
            "window.HtmlViewer.showHTML('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>');",
            null);
    }
}
