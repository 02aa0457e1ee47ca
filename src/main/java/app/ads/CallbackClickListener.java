/*
 * Dialog click listener that ignores which button was pressed and calls confirm() on the held
 * pending request.
 */
package app.ads;

import android.content.DialogInterface;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
	
	public final PendingRequest target;

	public CallbackClickListener(PendingRequest target) {
		this.target=target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		target.confirm();
	}
}
