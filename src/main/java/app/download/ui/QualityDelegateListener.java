package app.download.ui;

import listener.ItemClickListener;

public final class QualityDelegateListener implements ItemClickListener {
    public final QualityBottomSheet controller;

    @Override
    public final void onItemClick(int position) {
        this.controller.dataSource.onItemClick(position);
        this.controller.j0();
    }

    public QualityDelegateListener(QualityBottomSheet sheet) {
        this.controller = sheet;
    }
}
