/*
 * Builds the splash screen, resets the interstitial-ad counter in preferences, then fires one
 * asynchronous HTTP request for configuration. The request URL comes from a Base64-encoded format
 * that is filled with the package name. The request is handed to a dispatcher, and
 * SplashConfigCallback receives the result with a reference to this activity. goToNextScreen
 * replaces the splash with MainActivity.
 */
package com.torlarix.video.dormerio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ThreadPoolExecutor;

import binding.ActivitySplashBinding;

import app.util.ViewBinder;

import dormerio.listeners.SplashConfigCallback;

import storage.SplashPrefs;

import t7.d_2;
import t7.l_2;
import t7.p_2;
import t7.s_2;
import t7.u_2;

public class SplashActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;
  public ActivitySplashBinding binding;

  public SplashPrefs splashPrefs;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
    TextView txtCountDown = ViewBinder.findChildViewById(view, R.id.txt_count_down);
    // The layout must contain txt_count_down; if it doesn't, startup fails with the resource name
    // in the message.
    if (txtCountDown == null) {
      String resourceName = view.getResources().getResourceName(R.id.txt_count_down);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    LinearLayout root = (LinearLayout) view;
    binding = new ActivitySplashBinding(root, txtCountDown);
    setContentView(root);
    splashPrefs = new SplashPrefs(this);

    // This runs on every splash launch, so the counter restarts at 1 each time the app opens.
    splashPrefs.preferences.edit().putInt("KEY_COUNT_SHOW_INTERS_AD", 1).apply();

    binding.adMessageText.setVisibility(View.GONE);
    s_2 mHttpApiClient = new s_2();
    u_2.a_2 requestBuilder = new u_2.a_2();
    // The config URL is stored Base64-encoded.
    String urlFormat = "";
    try {
      String encodedUrl =
          "aHR0cHM6Ly9tZGF0YS5tb2JpL3MwL2FwaS9TZXJ2aWNlcy9BcHBpb3MvanNvbi9hZG1vZD9wYWNrYWdlPSVz"
              .replaceAll("Wa8S", "");
      urlFormat = new String(Base64.decode(encodedUrl, Base64.DEFAULT), "UTF-8");
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    // The package name with "2" appended is substituted into the decoded format.
    String url = String.format(urlFormat, getPackageName() + "2");
    if (url == null) {
      throw new IllegalArgumentException("url == null");
    }
    if (url.regionMatches(true, 0, "ws:", 0, 3)) {
      url = "http:" + url.substring(3);
    } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
      url = "https:" + url.substring(4);
    }
    p_2 parsedUrl = null;
    p_2.a_2 urlBuilder = new p_2.a_2();
    // A parsed URL is produced only when c returns 1. Any other result leaves parsedUrl null, and
    // the next check throws.
    if (urlBuilder.c(null, url) == 1) {
      parsedUrl = urlBuilder.a();
    }
    if (parsedUrl == null) {
      throw new IllegalArgumentException("unexpected url: " + url);
    }
    requestBuilder.a = parsedUrl;
    u_2 request = requestBuilder.a();
    d_2 mSplashApiCall = new d_2(mHttpApiClient, request);
    SplashConfigCallback callback = new SplashConfigCallback(this);
    // The call object can run only once; a second attempt throws instead of sending a duplicate
    // request.
    synchronized (mSplashApiCall) {
      if (mSplashApiCall.b) {
        throw new IllegalStateException("Already Executed");
      }
      mSplashApiCall.b = true;
    }
    // Run the call now if the dispatcher limits allow it, otherwise queue it.
    l_2 dispatcher = mSplashApiCall.a.m;
    d_2.a_2 asyncCall = mSplashApiCall.new a_2(callback);
    synchronized (dispatcher) {
      // The call starts right away only while dispatcher.c holds fewer than 64 calls and
      // d(asyncCall) is below 5. Otherwise it waits in dispatcher.b.
      if (dispatcher.c.size() < 64 && dispatcher.d(asyncCall) < 5) {
        dispatcher.c.add(asyncCall);
        ((ThreadPoolExecutor) dispatcher.b()).execute(asyncCall);
      } else {
        dispatcher.b.add(asyncCall);
      }
    }
  }

  /**
   * finish() removes the splash from the back stack, so pressing Back in MainActivity does not
   * return here.
   */
  public void goToNextScreen() {
    startActivity(new Intent(SplashActivity.this, MainActivity.class));
    finish();
  }
}
