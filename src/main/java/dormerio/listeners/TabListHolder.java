package dormerio.listeners;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Keeps the tab item list and gives each tab its title from it.
 */
public final class TabListHolder implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<String> items;

    public TabListHolder(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(items.get(position));
    }
}
