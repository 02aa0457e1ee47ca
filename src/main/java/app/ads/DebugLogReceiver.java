/*
 * Broadcast receiver that clears the cached debug-logging state under the logger's lock and then
 * reads enablement again.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.runtime.AdLog;
import app.runtime.NetworkLogger;

/** Resets the cached debug logging state when a broadcast arrives. */
public final class DebugLogReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    synchronized (NetworkLogger.lock) {
      NetworkLogger.enablementChecked = false;
      NetworkLogger.enabled = false;
      AdLog.warn("Ad debug logging enablement is out of date.");
    }
    // This runs outside the lock and after both flags are cleared, so the read starts from an
    // unchecked, disabled state.
    NetworkLogger.readEnablement(context);
  }
}
