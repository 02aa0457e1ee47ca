package com.torlarix.video.dormerio;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.c_2;

import callback.AdCallback;

/**
 * On both dismissal and show failure, this clears the ad and the showing flag before notifying the
 * callback. It then requests the next ad with the same activity.
 */
public final class AppOpenFullScreenCallback extends c_2 {
  public final MyApplication.AppOpenAdManager manager;
  public final AdCallback callback;
  public final Activity activity;

  @Override
  public void d() {
    // Called when fullscreen content is dismissed.
    // Set the reference to null so isAdAvailable() returns false.
    manager.appOpenAd = null;
    manager.isShowingAd = false;
    Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");
    callback.onAdFinished();
    // Preloads the next ad so a later showAd can show it at once.
    manager.loadAd(activity, callback);
  }

  @Override
  public void f(d4.a_2 adError) {
    // Called when fullscreen content failed to show.
    // Set the reference to null so isAdAvailable() returns false.
    manager.appOpenAd = null;
    manager.isShowingAd = false;
    Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.b);
    callback.onAdLoadFailed();
    manager.loadAd(activity, callback);
  }

  @Override
  public void h() {
  }

  public AppOpenFullScreenCallback(Activity activity, MyApplication.AppOpenAdManager manager,
      AdCallback callback) {
    this.manager = manager;
    this.callback = callback;
    this.activity = activity;
  }
}
