/*
 * Dialog click listener that writes the clicked item's index into a shared AtomicInteger, where
 * other code can read it.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
	
	public final AtomicInteger selection;
	
	public SelectionClickListener(AtomicInteger selection) {
		super();
		this.selection = selection;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each click overwrites the previous index, so only the latest choice is kept.
		this.selection.set(which);
	}
}
