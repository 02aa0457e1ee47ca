package dormerio.listeners;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.tabs.d_2;

/**
 * Keeps the tab item list; the interface callback is not defined here.
 */
public final class TabListHolder implements d_2.b_2 {
    public final List items;

    public TabListHolder(ArrayList items) {
        this.items = items;
    }
}
