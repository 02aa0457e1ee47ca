/*
 * Registers a screen-state receiver with the given filter and marks it not exported, so other apps
 * cannot send to it.
 */
package app.ads;

import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {

	public static void registerReceiver(Context context, ScreenStateReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}
}
