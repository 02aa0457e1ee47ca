/*
 * BrowserFragment posts this one second after a tap that carried no post address. If the sheet is
 * still attached, it hides the loading view and shows a short toast with the cannot_get_hd_quality
 * text. Otherwise it does nothing.
 */
package app.download.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torlarix.video.dormerio.R;

public final class HdUnavailableRunnable implements Runnable {
    public final BrowserFragment host;

    @Override
    public final void run() {
        if (host.bottomSheet != null && host.bottomSheet.isAdded()) {
            host.bottomSheet.binding.loadingView.setVisibility(View.GONE);
            Context context = host.requireContext();
            String string = host.requireContext()
                    .getString(R.string.cannot_get_hd_quality);
            Toast
                    .makeText(context, string, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    public HdUnavailableRunnable(BrowserFragment fragment) {
        this.host = fragment;
    }
}
