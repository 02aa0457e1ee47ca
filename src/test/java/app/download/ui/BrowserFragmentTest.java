/*
 * Drives the Browser tab of MainActivity under Robolectric by calling the WebView's client, chrome
 * client and JavaScript bridges directly instead of loading real pages. openBrowserTab picks a
 * free local port and closes it, so the video address points at nothing and size fetches fail
 * quickly. It then switches the pager to the second page and finds the BrowserFragment.
 * RecordingWebView, installed as the WebView shadow, records every WebView that loads a URL, which
 * lets one test find the off-screen WebView the fragment creates for a post page. tapVideo, shared
 * by the download tests, calls processVideo and checks that the quality sheet opens with one SD
 * entry.
 */
package app.download.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.torlarix.video.dormerio.MainActivity;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The Browser tab inside MainActivity: navigation, page state, a tapped video and its download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserFragmentTest.RecordingWebView.class)
public class BrowserFragmentTest {
  static final String HOME = "https://m.facebook.com/";
  /**
   * The fragment treats POST unlike HOME: it shows the bottom bar, sets the login flag and injects
   * the video script.
   */
  static final String POST = "https://m.facebook.com/story.php?story_fbid=7&id=9";

  /** Remembers every WebView that loads a page, so the hidden one can be found. */
  @Implements(WebView.class)
  public static class RecordingWebView extends ShadowWebView {
    /**
     * Static so it spans all shadow instances; openBrowserTab clears it so entries from an earlier
     * test never match.
     */
    static final List<RecordingWebView> loaders = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
      // super runs first so that getLastLoadedUrl already returns url when this shadow is
      // recorded.
      super.loadUrl(url);
      // A WebView that loads twice is added twice; the lookups only need one match.
      loaders.add(this);
    }
  }

  MainActivity main;
  BrowserFragment browser;
  WebView webView;
  ShadowWebView web;
  String video;

  @Before
  public void openBrowserTab() throws Exception {
    RecordingWebView.loaders.clear();
    // Port 0 makes the system pick an unused port, and closing the socket before use leaves
    // nothing listening on it.
    try (ServerSocket socket = new ServerSocket(0)) {
      // a closed port on this machine: the size fetch fails at once
      video = "http://127.0.0.1:" + socket.getLocalPort() + "/v_sd.mp4";
    }
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Index 1 is the Browser page; false skips the smooth scroll, and idling lets the pager attach
    // the fragment.
    main.binding.viewPager.setCurrentItem(1, false);
    ShadowLooper.idleMainLooper();
    // The fragment is found by type among the activity's fragments; if none matches, browser stays
    // null and setup fails on the next line.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof BrowserFragment) browser = (BrowserFragment) f;
    }
    webView = browser.binding.webView;
    web = shadowOf(webView);
  }

  private void click(int id) {
    browser.getView().findViewById(id).performClick();
  }

  /**
   * Reads the login flag from the same SharedPreferences file that SplashPrefs opens.
   */
  private boolean loggedIn() {
    return main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
        .getBoolean("KEY_CHECK_LOGIN", false);
  }

  @Test
  public void opensFacebookAndTheFourButtonsActOnTheWebView() {
    // The first load has no trailing slash, unlike HOME.
    assertEquals("https://m.facebook.com", web.getLastLoadedUrl());
    assertTrue(web.getJavascriptInterface("FBDownloader") instanceof BrowserFragment.VideoJsBridge);
    // pushEntryToHistory builds a two-entry history without loading anything, so back and forward
    // can be checked through getUrl.
    web.pushEntryToHistory(HOME);
    web.pushEntryToHistory(POST);
    click(R.id.img_back);
    assertEquals(HOME, webView.getUrl());
    click(R.id.img_forward);
    assertEquals(POST, webView.getUrl());
    click(R.id.img_refresh);
    assertEquals(POST, web.getLastLoadedUrl());
    click(R.id.img_home);
    assertEquals(HOME, web.getLastLoadedUrl());
    // The home button loads HOME rather than going back, so only one goBack call is counted.
    assertEquals(1, web.getGoBackInvocations());
    assertEquals(1, web.getGoForwardInvocations());
  }

  @Test
  public void homepageShowsAddressTopBarAndProgressAndLogsOut() {
    // Calling the clients directly replays a page start and 40 percent progress for the home
    // address, which must log the user out.
    web.getWebViewClient().onPageStarted(webView, HOME, null);
    web.getWebChromeClient().onProgressChanged(webView, 40);
    assertEquals(View.VISIBLE, browser.binding.progressBar.getVisibility());
    assertEquals(40, browser.binding.progressBar.getProgress());
    assertEquals(HOME, browser.binding.urlText.getText().toString());
    assertEquals(View.VISIBLE, browser.binding.topBar.getVisibility());
    assertEquals(View.GONE, browser.binding.bottomBar.getVisibility());
    assertFalse(loggedIn());
    assertEquals(View.GONE, main.loggedInView.getVisibility());
  }

  @Test
  public void postPageShowsBottomBarLogsInAndMarksVideos() {
    // A finished POST flips the bars, sets the login flag and loads a javascript: URL that calls
    // FBDownloader.processVideo for videos on the page.
    web.getWebViewClient().onPageFinished(webView, POST);
    assertEquals(View.GONE, browser.binding.progressBar.getVisibility());
    assertEquals(POST, browser.binding.urlText.getText().toString());
    assertEquals(View.GONE, browser.binding.topBar.getVisibility());
    assertEquals(View.VISIBLE, browser.binding.bottomBar.getVisibility());
    assertTrue(loggedIn());
    assertEquals(View.VISIBLE, main.loggedInView.getVisibility());
    assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
    assertTrue(web.getLastLoadedUrl().contains("FBDownloader.processVideo("));
  }

  @Test
  public void addressWithoutDoubleSlashIsShownAsItIs() {
    // about:blank has no double slash, so the address text shows the raw string unchanged.
    web.getWebViewClient().onPageStarted(webView, "about:blank", null);
    assertEquals("about:blank", browser.binding.urlText.getText().toString());
  }

  @Test
  public void anOutsidePageCannotUseTheVideoBridge() {
    // With an outside page current, the bridge call must open no sheet and load the passed post
    // address in no WebView.
    webView.loadUrl("https://example.com/");
    ((BrowserFragment.VideoJsBridge) web.getJavascriptInterface("FBDownloader"))
        .processVideo(video, "42", "https://example.com/x");
    ShadowLooper.idleMainLooper();
    assertNull(browser.bottomSheet);
    assertTrue(RecordingWebView.loaders.stream().noneMatch(w -> "https://example.com/x".equals(w.getLastLoadedUrl())));
  }

  @Test
  public void onlyHttpLinksAreLoaded() {
    WebViewClient client = web.getWebViewClient();
    // true means the WebView will not load the link itself: custom schemes are refused while http
    // and https go through.
    assertTrue(client.shouldOverrideUrlLoading(webView, "fb://profile/9"));
    assertTrue(client.shouldOverrideUrlLoading(webView, "intent://x#Intent;end"));
    assertFalse(client.shouldOverrideUrlLoading(webView, POST));
    assertFalse(client.shouldOverrideUrlLoading(webView, "http://m.facebook.com/"));
  }

  private QualityDialogFragment tapVideo(String postUrl) {
    ((BrowserFragment.VideoJsBridge) web.getJavascriptInterface("FBDownloader"))
        .processVideo(video, "42", postUrl);
    // The bridge posts its work to the main thread, so the looper is idled before the sheet is
    // read.
    ShadowLooper.idleMainLooper();
    QualityDialogFragment sheet = browser.bottomSheet;
    assertTrue(sheet.isAdded());
    assertEquals(1, sheet.videoList.size());
    assertEquals("SD", sheet.videoList.get(0).videoQuality);
    assertEquals(video, sheet.videoList.get(0).videoUrl);
    // 200 ms later the loading view must already show while sizes are still being fetched.
    shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(View.VISIBLE, sheet.binding.loadingView.getVisibility());
    return sheet;
  }

  @Test
  public void videoWithPostAddressTakesTheQualitiesOfThePostPage() throws Exception {
    // These patterns capture sd_src and hd_src from the post page's HTML.
    main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit()
        .putString("KEY_PARSER_SD", "\"sd_src\":\"([^\"]+)\"")
        .putString("KEY_PARSER_HD", "\"hd_src\":\"([^\"]+)\"").commit();
    String hd = video.replace("_sd", "_hd");
    // Slashes are escaped as \/ as in page JSON, so the fragment must unescape them to get back
    // video and hd.
    String page = "<html>{\"sd_src\":\"" + video.replace("/", "\\/") + "\",\"hd_src\":\""
        + hd.replace("/", "\\/") + "\"}</html>";
    QualityDialogFragment sheet = tapVideo(POST);
    RecordingWebView hidden = null;
    // The hidden WebView is any one other than the visible one whose last load is POST.
    for (RecordingWebView w : RecordingWebView.loaders) {
      if (POST.equals(w.getLastLoadedUrl()) && w != web) hidden = w;
    }
    assertNotNull("the post page is loaded off-screen", hidden);
    assertTrue(hidden.getWebViewClient() instanceof WebViewVideoClient);
    // Kept to prove that the HTML reply starts a new size fetch rather than reusing the first.
    VideoSizeFetcher before = sheet.sizeFetcher;
    // what the post page hands back through HtmlViewer
    ((BrowserFragment.HtmlJsBridge) hidden.getJavascriptInterface("HtmlViewer")).showHTML(page);
    ShadowLooper.idleMainLooper();
    assertEquals(2, sheet.videoList.size());
    assertEquals(hd, sheet.videoList.get(1).videoUrl);
    assertEquals("HD", sheet.videoList.get(1).videoQuality);
    // The adapter shares the dialog's list object, so the added HD entry shows without copying.
    assertSame(sheet.videoList, sheet.adapter.qualities);
    assertNotSame(before, sheet.sizeFetcher);
    // Joining waits for the connection to the closed port to fail before the loading view is
    // checked.
    sheet.sizeFetcher.join();
    assertEquals(View.GONE, sheet.binding.loadingView.getVisibility());
  }

  @Test
  public void videoWithoutPostAddressSaysHdIsUnavailable() {
    // The literal string null means no post address, so no page is loaded and only SD is listed.
    QualityDialogFragment sheet = tapVideo("null");
    // 1000 ms of clock lets the loading view hide and the toast appear.
    shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1000));
    assertEquals(View.GONE, sheet.binding.loadingView.getVisibility());
    assertEquals(main.getString(R.string.cannot_get_hd_quality), ShadowToast.getTextOfLatestToast());
    assertEquals(1, sheet.videoList.size());
  }

  @Test
  public void pickedQualityIsHandedToDownloadManager() throws Exception {
    QualityDialogFragment sheet = tapVideo("null");
    // Joining the fetch and idling binds the row with its size before it is clicked.
    sheet.sizeFetcher.join();
    ShadowLooper.idleMainLooper();
    // Clicking the only row enqueues it with DownloadManager and dismisses the sheet.
    sheet.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    ShadowLooper.idleMainLooper();
    DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(dm).getRequestCount());
    // The request is found by the downloadId that the click stored into the list entry.
    DownloadManager.Request request = shadowOf(dm).getRequest(sheet.videoList.get(0).downloadId);
    assertEquals(video, shadowOf(request).getUri().toString());
    assertFalse(sheet.isAdded());
  }
}
