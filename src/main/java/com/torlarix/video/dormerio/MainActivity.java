package com.torlarix.video.dormerio;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.download.ui.BrowserFragment;
import app.download.ui.PasteFragment;
import binding.ActivityMainBinding;
import callback.AdCallback;
import dormerio.listeners.MainToDownloadNavigator;
import dormerio.listeners.MainToGuideNavigator;
import dormerio.listeners.TabListHolder;
import listener.NavigationHost;

import java.util.ArrayList;

/** Main screen: the Paste and Browser tabs, and the ways to the downloads list and the guide. */
public class MainActivity extends AppCompatActivity implements NavigationHost {
    public ActivityMainBinding binding;
    /** Shown while the browser tab is on a logged-in page. */
    public View loggedInView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        loggedInView = binding.loggedIn;

        // Title order must match the page order in PagesAdapter: index 0 is Paste and index 1 is
        // Browser. The mediator labels each tab by position.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tab_paste));
        titles.add(getString(R.string.tab_browser));
        binding.viewPager.setAdapter(new PagesAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabListHolder(titles)).attach();

        // Both buttons navigate only through the ad callback. If no callback ever arrives, no
        // navigation happens.
        binding.downloadsButton.setOnClickListener(view -> showAdThen(new MainToDownloadNavigator(this)));
        binding.guideButton.setOnClickListener(view -> showAdThen(new MainToGuideNavigator(this)));
    }

    /** Hands the navigator to the app's ad path, which calls it when the ad ends or fails to load. */
    public void showAdThen(AdCallback navigator) {
        ((MyApplication) getApplication()).appOpenAdManager.showAd(this, navigator);
    }

    /** The two pages: Paste, then Browser. */
    public static final class PagesAdapter extends FragmentStateAdapter {
        public PagesAdapter(AppCompatActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 gives the browser page. A new fragment is created on every
            // call, as FragmentStateAdapter requires.
            return position == 0 ? new PasteFragment() : new BrowserFragment();
        }

        @Override
        public int getItemCount() {
            // Must equal the number of titles added in onCreate.
            return 2;
        }
    }
}
