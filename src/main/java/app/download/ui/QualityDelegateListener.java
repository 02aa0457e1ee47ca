package app.download.ui;

import app.listener.ItemClickListener;

/**
 * Handles a row click in a QualityBottomSheet by passing the position to the sheet's dataSource
 * and then dismissing the sheet.
 */
public final class QualityDelegateListener implements ItemClickListener {
    public final QualityBottomSheet controller;

    @Override
    public final void onItemClick(int position) {
        this.controller.dataSource.onItemSelected(position);
        this.controller.dismiss();
    }

    public QualityDelegateListener(QualityBottomSheet sheet) {
        this.controller = sheet;
    }
}
