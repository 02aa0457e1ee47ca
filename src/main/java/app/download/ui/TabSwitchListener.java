/*
 * Moves the main screen's view pager to index 1; the fragment's host activity must be
 * MainActivity, or the cast throws.
 */
package app.download.ui;

import android.content.DialogInterface;

import com.torlarix.video.dormerio.MainActivity;

public final class TabSwitchListener implements DialogInterface.OnClickListener {

    public final PasteFragment fragment;

    public TabSwitchListener(PasteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MainActivity) fragment.requireActivity()).binding.viewPager.setCurrentItem(1);
    }
}
