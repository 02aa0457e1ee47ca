/*
 * Dismisses the quality sheet it was built with; QualityDialogFragment attaches it to the sheet's
 * close button.
 */
package app.download.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final QualityDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public CloseClickListener(QualityDialogFragment fragment) {
        this.fragment = fragment;
    }
}
