/*
 * The first constructed instance lazily builds one process-wide HTTP request queue, and
 * sendRequest sends requests through it. A flag decides whether the queue gets a context-based
 * stack with a disk cache in a named subfolder of the app cache dir, or a plain network stack with
 * a cache from a directory supplier. sendRequest reads the static queue without checking it, so an
 * instance must be constructed first.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.client.AdsComponents;
import app.runtime.AdFlags;
import app.runtime.AdLog;
import app.runtime.AuthFailureException;
import app.runtime.CacheDirSupplier;
import app.runtime.DiskCache;
import app.runtime.HttpNetwork;
import app.runtime.HttpRequestQueue;
import app.runtime.NetworkLogger;
import app.runtime.NetworkRequestEvent;

/** Sends HTTP requests through a request queue shared by all instances. */
@ParametersAreNonnullByDefault
public final class VolleyRequests {

  public static final Object lock = new Object();

  public static HttpRequestQueue requestQueue;

  public VolleyRequests(Context context) {
    // The application context is preferred so that the long-lived static queue does not hold a
    // shorter-lived context; when it is null, the given context is used instead.
    Context applicationContext = context.getApplicationContext();
    if (applicationContext != null) {
      context = applicationContext;
    }

    // The lock ensures that only the first constructor creates and starts the queue, even under
    // concurrent calls; later instances reuse it.
    synchronized (lock) {
      if (requestQueue == null) {
        // The flags are initialized here because the next line reads one of them.
        AdFlags.initialize(context);
        final HttpRequestQueue queue;
        if (((Boolean) AdsComponents.instance.flags.get(AdFlags.useVolleyCacheDir)).booleanValue()) {
          final ContextHurlStack stack = new ContextHurlStack(context);
          final DiskCache cache = new DiskCache(new File(context.getCacheDir(), "admob_volley"));
          queue = new HttpRequestQueue(cache, stack);
          queue.start();
        } else {
          final HttpNetwork stack = new HttpNetwork();
          final DiskCache cache = new DiskCache(new CacheDirSupplier(context.getApplicationContext()));
          queue = new HttpRequestQueue(cache, stack);
          queue.start();
        }
        requestQueue = queue;
      }
    }
  }

  /**
   * Adds a request to the shared queue and returns the holder that receives its response. When
   * network debug logging is enabled, the request is logged first.
   */
  public static ResponseHolder sendRequest(
      int method, String url, HashMap headers, byte[] body) {
    ResponseHolder response = new ResponseHolder();
    ResponseListener listener = new ResponseListener(url, response);
    NetworkLogger logger = new NetworkLogger();
    ServerRequest volleyRequest =
        new ServerRequest(method, url, response, listener, body, headers, logger);
    if (NetworkLogger.isEnabled()) {
      try {
        Map requestHeaders = volleyRequest.getHeaders();
        if (NetworkLogger.isEnabled()) {
          logger.log("onNetworkRequest", new NetworkRequestEvent(url, "GET", requestHeaders, body));
        }
      } catch (AuthFailureException e) {
        // A header failure only skips the logging; the request is still queued below.
        AdLog.warn(e.getMessage());
      }
    }
    requestQueue.add(volleyRequest);
    // The holder is returned right after queuing, and the request and its listener both refer to
    // it.
    return response;
  }
}
