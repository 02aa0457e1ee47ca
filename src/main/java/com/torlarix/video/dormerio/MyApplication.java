package com.torlarix.video.dormerio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callback.AdCallback;

import d4.e_2;
import d4.j_2;

import d5.l_2;

import ads.client.a4_2;
import ads.client.b4_2;
import ads.client.g_2;
import ads.client.k0_2;
import ads.client.k2_2;
import ads.client.n_2;
import ads.client.p2_2;
import ads.client.p_2;
import ads.client.q2_2;
import ads.client.r2_2;
import ads.client.r_2;
import ads.client.s2_2;

import app.runtime.fr;
import app.runtime.i10;
import app.runtime.lm;
import app.runtime.na0;
import app.runtime.os;
import app.runtime.xa0;

import storage.SplashPrefs;

import java.util.Date;

/** Application class that initializes the ads SDK and shows app open ads. */
public class MyApplication extends Application
    implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
  public AppOpenAdManager appOpenAdManager;
  public Activity currentActivity;
  public SplashPrefs prefs;

  @Override
  public void onCreate() {
    super.onCreate();
    registerActivityLifecycleCallbacks(this);

    // Initialize the Mobile Ads SDK.
    NoOpAdListener initListener = new NoOpAdListener();
    s2_2 initManager = s2_2.c();
    boolean startInitialization = false;
    // Under this lock, a call that finds c set only queues its listener. A call that finds neither
    // c nor d set sets c and becomes the one caller that starts initialization. Otherwise b() runs
    // instead.
    synchronized (initManager.a) {
      if (initManager.c) {
        initManager.b.add(initListener);
      } else if (!initManager.d) {
        initManager.c = true;
        initManager.b.add(initListener);
        startInitialization = true;
      } else {
        initManager.b();
      }
    }
    // Only the caller that claimed the start above runs this block, and it runs outside the first
    // lock.
    if (startInitialization) {
      synchronized (initManager.e) {
        try {
          initManager.a(this);
          initManager.f.t1(new r2_2(initManager));
          initManager.f.y0(new i10());
        } catch (RemoteException e) {
          xa0.h("MobileAdsSettingManager initialization failed", e);
        }
        fr.b(this);
        // Both the os flag and fr.A8 must be true to move the final step off the calling thread.
        // na0.a is tried before na0.b. If neither pair holds, e(this) runs inline on the onCreate
        // thread.
        if ((Boolean) os.a.d() && (Boolean) r_2.d.c.a(fr.A8)) {
          xa0.b("Initializing on bg thread");
          na0.a.execute(new p2_2(initManager, this));
        } else if ((Boolean) os.b.d() && (Boolean) r_2.d.c.a(fr.A8)) {
          na0.b.execute(new q2_2(initManager, this));
        } else {
          xa0.b("Initializing on calling thread");
          initManager.e(this);
        }
      }
    }

    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    // Initialize the AppOpenAdManager.
    appOpenAdManager = new AppOpenAdManager(getString(R.string.admob_open_ad_id));

    prefs = new SplashPrefs(this);
  }

  /** Lifecycle observer method that shows the app open ad if it is enabled in the preferences. */
  @Override
  public void onStart(LifecycleOwner owner) {
    // A missing key counts as enabled because the default is 1. Any stored value other than 1
    // turns the ad off.
    if (prefs.preferences.getInt("KEY_SHOW_OPEN_AD", 1) == 1) {
      appOpenAdManager.showAd(currentActivity, new NoOpCallback());
    }
  }

  // ------------------------------------------------------
  // ActivityLifecycleCallback methods.

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  /**
   * While an ad is showing, the activity passed to showAd stays as currentActivity. Activities
   * started meanwhile are not recorded.
   */
  @Override
  public void onActivityStarted(Activity activity) {
    // Updating the currentActivity only when an ad is not showing.
    if (!appOpenAdManager.isShowingAd) {
      currentActivity = activity;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}


  @Override
  public void onResume(LifecycleOwner owner) {

  }

  @Override
  public void onDestroy(LifecycleOwner owner) {

  }

  @Override
  public void onCreate(LifecycleOwner owner) {

  }

  @Override
  public void onStop(LifecycleOwner owner) {

  }

  @Override
  public void onPause(LifecycleOwner owner) {

  }

  /** Inner class that loads and shows app open ads. */
  public final class AppOpenAdManager {

    public f4.a_2 appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowingAd = false;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    public long loadTimeMillis = 0;

    /**
     * Constructor.
     *
     * @param adUnitId ad unit id.
     */
    public AppOpenAdManager(String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public String adUnitId;

    /**
     * Request an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    public void loadAd(Context context, AdCallback callback) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (isLoading || isAdAvailable()) {
        // An expired ad does not block a new load. Only a fresh ad or a load in flight does.
        return;
      }

      // Both load callbacks below clear this flag.
      isLoading = true;
      e_2 request = new e_2(new e_2.a_2());
      String unitId = adUnitId;
      f4.a_2.a_3 loadCallback =
          new f4.a_2.a_3() {
            @Override
            public void e(j_2 loadError) {
              isLoading = false;
              callback.onAdLoadFailed();
              // Handle the error.
              Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadError.b);
            }

            @Override
            public void g(Object loaded) {
              // Success does not notify the callback. It only stores the ad and starts its
              // four-hour window for a later showAd.
              appOpenAd = (f4.a_2) loaded;
              isLoading = false;
              loadTimeMillis = (new Date()).getTime();
            }
          };
      if (context == null) {
        throw new NullPointerException("Context cannot be null.");
      }
      l_2.e(unitId, "adUnitId cannot be null.");
      l_2.b("#008 Must be called on the main UI thread.");
      fr.b(context);
      // When both flags are true, the load is handed to na0.b and the inline path below is
      // skipped.
      if ((Boolean) os.d.d() && (Boolean) r_2.d.c.a(fr.B8)) {
        na0.b.execute(new f4.b_2(context, unitId, request, loadCallback, 0));
        return;
      }
      k2_2 requestData = request.a;
      i10 adapterCreator = new i10();
      try {
        b4_2 sizeSpec = b4_2.c();
        n_2 clientApi = p_2.f.b;
        k0_2 adLoader =
            (k0_2) new g_2(clientApi, context, sizeSpec, unitId, adapterCreator).d(context, false);
        if (adLoader != null) {
          adLoader.H0(new lm(loadCallback, unitId));
          adLoader.z1(a4_2.a(context, requestData));
        }
      } catch (RemoteException e) {
        xa0.i("#007 Could not call remote method.", e);
      }
    }

    /** Check if ad exists and was loaded less than four hours ago. */
    public boolean isAdAvailable() {
      // 14400000 ms = 4 h x 3600 s x 1000. An ad loaded at time t counts as available until t +
      // 14,399,999 ms. A null ad is never available, whatever loadTimeMillis holds.
      return appOpenAd != null && (new Date()).getTime() - loadTimeMillis < 14400000L;
    }

    /**
     * Show the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     */
    public void showAd(Activity activity, AdCallback callback) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
        return;
      }

      // If the app open ad is not available yet, load the ad.
      if (!isAdAvailable()) {
        Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
        // This only starts a load. The ad is shown on a later showAd call, not when this load
        // completes.
        loadAd(activity, callback);
        return;
      }

      // The callback is attached before showing. isShowingAd is set before d(activity), so any
      // showAd call made meanwhile returns at the first check.
      appOpenAd.c(new AppOpenFullScreenCallback(activity, this, callback));
      isShowingAd = true;
      appOpenAd.d(activity);
    }
  }
}
