/*
 * Runs an in-app browser on the mobile social site and turns a tap on an inline video into a
 * quality sheet for download. PageWebViewClient injects a script that rewires inline video
 * elements to call VideoJsBridge.processVideo through the "FBDownloader" interface. That call
 * opens a QualityDialogFragment holding one SD entry and, when a post address comes with it, loads
 * that address in an off-screen WebView that registers HtmlJsBridge. HtmlJsBridge parses the page,
 * replaces the sheet's list and restarts its size fetch. Two fields tie these callbacks together:
 * currentUrl, the post address being parsed, and bottomSheet, the sheet of the latest tap. Page
 * start and finish also refresh the address bar, the bar visibility and a login flag in
 * preferences.
 */
package app.download.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import app.util.HtmlParser;
import app.util.ViewBinder;
import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import downloads.QualityAdapter;
import binding.BrowserBinding;
import listener.NavigationHost;
import listener.VideoListener;
import storage.SplashPrefs;
import data.VideoRepository;

import java.util.ArrayList;

public class BrowserFragment extends Fragment implements View.OnClickListener {
    public BrowserBinding binding;
    /**
     * The post address last sent to the off-screen loader; HtmlJsBridge passes it to HtmlParser
     * with the page HTML. It is empty until the first tap that carries an address.
     */
    public String currentUrl = "";
    /**
     * Assigned in onAttach; updateLoginState casts it further to MainActivity.
     */
    public NavigationHost host;
    /**
     * The sheet opened by the most recent video tap. Delayed callbacks check isAdded before
     * touching it, because it may already be dismissed or replaced.
     */
    public QualityDialogFragment bottomSheet;
    /**
     * Assigned at the end of onViewCreated, after loadUrl has been called. The page callbacks that
     * read it run later on the main thread.
     */
    public SplashPrefs preferences;

    public static void showPageTitle(BrowserFragment fragment, String url) {
        String[] crumbs = url.split("//");
        // An address without "//", such as about:blank, is shown as it is.
        if (crumbs.length < 2) {
            fragment.binding.urlText.setText(url);
            return;
        }
        StringBuilder stringBuilder = (new StringBuilder()).append("<font color=#34db6c>").append(crumbs[0]).append("//</font>").append("<font color=#ffffff>");
        String text = crumbs[1];
        String html = stringBuilder.append(text.trim()).append("</font>").toString();
        fragment.binding.urlText.setText(Html.fromHtml(html));
    }

    /**
     * The home page, matched exactly with its trailing slash, shows the top bar, hides the bottom
     * bar and stores false. Every other address does the reverse and stores true. The flag is read
     * straight back; apply() updates the in-memory map at once, so the read sees the new value. As
     * a result loggedInView is visible on every page except the home one.
     */
    public static void updateLoginState(BrowserFragment fragment, String url) {
        boolean isHomepage = url.equals("https://m.facebook.com/");
        if (isHomepage) {
            fragment.binding.topBar.setVisibility(View.VISIBLE);
            fragment.binding.bottomBar.setVisibility(View.GONE);
            SharedPreferences.Editor editor = fragment.preferences.preferences.edit().putBoolean("KEY_CHECK_LOGIN", false);
            editor.apply();
        } else {
            fragment.binding.topBar.setVisibility(View.GONE);
            fragment.binding.bottomBar.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = fragment.preferences.preferences.edit().putBoolean("KEY_CHECK_LOGIN", true);
            editor.apply();
        }

        NavigationHost host = fragment.host;
        boolean isLoggedIn = fragment.preferences.preferences.getBoolean("KEY_CHECK_LOGIN", false);
        // Precondition: the host activity must be a MainActivity, otherwise this cast throws
        // ClassCastException.
        MainActivity activity = (MainActivity) host;
        View view = activity.loggedInView;
        int visibility = isLoggedIn ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement NavigationHost, otherwise this cast throws
        // ClassCastException.
        host = (NavigationHost) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser, container, false);
        // i always holds the id currently being looked up, so a failed lookup can report which
        // view was missing.
        int i = R.id.img_back;
        ImageView backButton = (ImageView) ViewBinder.findChildViewById(view, R.id.img_back);
        if (backButton != null) {
            i = R.id.img_forward;
            ImageView forwardButton = (ImageView) ViewBinder.findChildViewById(view, R.id.img_forward);
            if (forwardButton != null) {
                i = R.id.img_home;
                ImageView homeButton = (ImageView) ViewBinder.findChildViewById(view, R.id.img_home);
                if (homeButton != null) {
                    i = R.id.img_refresh;
                    ImageView refreshButton = (ImageView) ViewBinder.findChildViewById(view, R.id.img_refresh);
                    if (refreshButton != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.txt_website;
                            TextView urlText = (TextView) ViewBinder.findChildViewById(view, R.id.txt_website);
                            if (urlText != null) {
                                i = R.id.view_bottom;
                                LinearLayout bottomBar = (LinearLayout) ViewBinder.findChildViewById(view, R.id.view_bottom);
                                if (bottomBar != null) {
                                    i = R.id.view_top;
                                    RelativeLayout topBar = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.view_top);
                                    if (topBar != null) {
                                        i = R.id.web_view;
                                        WebView webView = (WebView) ViewBinder.findChildViewById(view, R.id.web_view);
                                        if (webView != null) {
                                            LinearLayout root = (LinearLayout) view;
                                            // The binding holds the root and the nine child views
                                            // found above, in this order.
                                            binding = new BrowserBinding(root, backButton, forwardButton, homeButton, refreshButton, progressBar, urlText, bottomBar, topBar, webView);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id in i into its
        // full resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = binding.webView;
        // The bridge is registered before the first loadUrl, so the injected onClick handlers can
        // find "FBDownloader" on the pages they run in.
        webView.addJavascriptInterface(new VideoJsBridge(), "FBDownloader");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setInitialScale(1);
        // The main view sends a desktop browser user-agent.
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36");
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setMixedContentMode(2);

        // The page client injects the video script and updates the bars. The chrome client feeds
        // the progress bar.
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.loadUrl("https://m.facebook.com");
        binding.backButton.setOnClickListener(this);
        binding.forwardButton.setOnClickListener(this);
        binding.homeButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        Context context = requireContext();
        preferences = new SplashPrefs(context);
    }

    /**
     * Back and forward act only when the history allows it. Refresh reloads the current address.
     * Home loads the address with a trailing slash, the exact string that updateLoginState treats
     * as the home page.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        } else if (v.getId() == R.id.img_forward) {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            }
        } else if (v.getId() == R.id.img_refresh) {
            binding.webView.loadUrl(binding.webView.getUrl());
        } else if (v.getId() == R.id.img_home) {
            binding.webView.loadUrl("https://m.facebook.com/");
        }
    }

    /**
     * Forwards load progress from 0 to 100 to the bar. onPageStarted shows the bar and
     * onPageFinished hides it again.
     */
    public final class ProgressChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            binding.progressBar.setProgress(newProgress);
        }
    }

    /**
     * Receives page HTML from the off-screen WebView. JavascriptInterface methods run on a WebView
     * background thread, so parsing happens there and every view change is posted to the main
     * looper.
     */
    public final class HtmlJsBridge {
        @JavascriptInterface
        public void showHTML(final String html) {
            // Parsing uses currentUrl as it stands when the HTML arrives, which is the address
            // that the latest tap loaded.
            final ArrayList videos = HtmlParser.parseVideos(requireContext(), html, currentUrl);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // If the sheet was dismissed or replaced in the meantime, the parsed list is
                    // dropped.
                    if (bottomSheet != null && bottomSheet.isAdded()) {
                        QualityDialogFragment dialogFragment = bottomSheet;
                        // The parsed list replaces the single SD entry rather than adding to it,
                        // and the adapter is pointed at the new list.
                        dialogFragment.videoList = videos;
                        QualityAdapter adapter = dialogFragment.adapter;
                        adapter.qualities = dialogFragment.videoList;
                        adapter.refresh();
                        // The running fetcher is flagged cancelled and interrupted before a new
                        // one starts measuring sizes for the new list.
                        if (dialogFragment.sizeFetcher != null) {
                            dialogFragment.sizeFetcher.cancelled = true;
                            dialogFragment.sizeFetcher.interrupt();
                        }

                        FragmentActivity backgroundTaskRef = dialogFragment.getActivity();
                        VideoSizeFetcher sizeFetcher = new VideoSizeFetcher(dialogFragment, backgroundTaskRef);
                        dialogFragment.sizeFetcher = sizeFetcher;
                        dialogFragment.sizeFetcher.start();
                        // The extra qualities have arrived, so the loading view is hidden.
                        bottomSheet.binding.loadingView.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    /**
     * Receives the src, videoID and post address that the injected onClick handler passes as
     * strings.
     */
    public final class VideoJsBridge {
        @JavascriptInterface
        public void processVideo(final String src, final String videoID, final String url) {
            // The catch covers only building the entry and posting. Code inside the posted
            // runnable runs later on the main thread, outside this try.
            try {
                VideoQualityObject video = new VideoQualityObject();
                video.videoUrl = src;
                // The direct source is recorded as SD quality and becomes the sheet's first and
                // only entry.
                video.videoQuality = "SD";
                video.videoId = videoID;
                video.postUrl = url;

                final ArrayList list = new ArrayList();
                list.add(video);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Only a Facebook page shown in this tab may open the sheet and the hidden view.
                        if (!PasteFragment.isFacebookUrl(String.valueOf(binding.webView.getUrl()))) {
                            return;
                        }
                        if (bottomSheet != null) {
                            bottomSheet = null;
                        }

                        // Each accepted tap creates and shows a fresh sheet in the child fragment
                        // manager. The field then points at that sheet for the later callbacks.
                        bottomSheet = new QualityDialogFragment();
                        bottomSheet.show(getChildFragmentManager(), "ActionBottomDialogFragment");
                        QualityDialogFragment dialogFragment = bottomSheet;
                        // show() commits asynchronously, so setting the list right after it still
                        // happens before the sheet's onViewCreated reads videoList.
                        dialogFragment.videoList = list;
                        // A chosen quality is handed to VideoRepository.download with the activity
                        // as context.
                        dialogFragment.downloadListener = new VideoListener() {
                            @Override
                            public final void onDownloadRequested(VideoQualityObject object) {
                                Context context = requireActivity();
                                VideoRepository.download(context, object);
                            }
                        };
                        // The loading view is shown 200 ms later, once the sheet has had time to
                        // create its view. isAdded skips a sheet that was dismissed in that
                        // window.
                        Looper mainLooper = Looper.getMainLooper();
                        (new Handler(mainLooper)).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (bottomSheet != null && bottomSheet.isAdded()) {
                                    bottomSheet.binding.loadingView.setVisibility(View.VISIBLE);
                                }

                            }
                        }, 200L);
                        // An empty address or the literal text "null" counts as no address.
                        String url1 = url;
                        // Load the video page off-screen to read the other qualities from its HTML
                        if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                            // currentUrl is set before the load starts, so HtmlJsBridge reports
                            // the page it actually parsed.
                            currentUrl = url1;
                            Context context = requireContext();
                            // A fresh WebView is built on each tap and never added to a layout. It
                            // is configured like the main view but exposes HtmlJsBridge as
                            // "HtmlViewer", and its client receives the WebView itself.
                            WebView htmlWebView = new WebView(context);
                            htmlWebView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36");
                            htmlWebView.addJavascriptInterface(new HtmlJsBridge(), "HtmlViewer");
                            htmlWebView.getSettings().setJavaScriptEnabled(true);
                            htmlWebView.getSettings().setDomStorageEnabled(true);
                            htmlWebView.setInitialScale(1);
                            htmlWebView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36");
                            htmlWebView.getSettings().setBuiltInZoomControls(false);
                            htmlWebView.getSettings().setUseWideViewPort(true);
                            htmlWebView.getSettings().setMixedContentMode(2);

                            htmlWebView.setWebViewClient(new WebViewVideoClient(htmlWebView));
                            htmlWebView.setWebChromeClient(new WebChromeClient());
                            htmlWebView.loadUrl(url1);
                        } else {
                            // Without a post address, HdUnavailableRunnable runs after one second.
                            // The sheet then keeps only the SD entry.
                            Looper looper = Looper.getMainLooper();
                            (new Handler(looper)).postDelayed(new HdUnavailableRunnable( BrowserFragment.this), 1000L);
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final class PageWebViewClient extends WebViewClient {
        // The script marks inline videos so that tapping one calls FBDownloader.processVideo
        @Override
        public final void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // The script deletes each handled element's data-sigil, so repeated runs skip elements
            // already wired. It reads src, videoID and videoURL from the element's data-store
            // JSON. Running it on every resource load also catches videos that are added after the
            // page has loaded.
            binding.webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\",\"'+jsonData['videoURL']+'\")');}}})();");
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Order on finish: address bar, then bars and login flag, then the progress bar is
            // hidden, and finally the script runs once more on the complete page.
            BrowserFragment.showPageTitle(BrowserFragment.this, url);
            BrowserFragment.updateLoginState(BrowserFragment.this, url);
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\",\"'+jsonData['videoURL']+'\")');}}})();");
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The address bar and the bars are updated as soon as a new address starts loading,
            // without waiting for the page to finish.
            binding.progressBar.setVisibility(View.VISIBLE);
            BrowserFragment.showPageTitle(BrowserFragment.this, url);
            BrowserFragment.updateLoginState(BrowserFragment.this, url);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // No request is intercepted; the default result is returned.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true, which blocks the load, only for non-null addresses whose scheme is
            // neither http nor https, for example "intent:". Web links and a null address stay in
            // this WebView.
            return url != null && !url.startsWith("http://") && !url.startsWith("https://");
        }
    }
}
