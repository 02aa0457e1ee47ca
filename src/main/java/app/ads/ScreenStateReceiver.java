/*
 * Tracks whether the user is present by writing the owner's userPresent flag: true on unlock
 * (USER_PRESENT) and false on screen off.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives broadcasts related to the current screen state. */
public final class ScreenStateReceiver extends BroadcastReceiver {

  public final ScreenState owner;

  public ScreenStateReceiver(ScreenState owner) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
      owner.userPresent = true;
    } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      owner.userPresent = false;
    }
  }
}
