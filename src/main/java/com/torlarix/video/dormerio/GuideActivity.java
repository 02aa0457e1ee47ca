/*
 * Builds the guide screen: it inflates the binding and fills the adapter with four fixed steps,
 * each pairing a number with a string and a drawable. The steps are shown in a vertical list. The
 * back button gets a GuideBackClickListener that is given this activity.
 */
package com.torlarix.video.dormerio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.GuideItem;
import binding.ActivityGuideBinding;
import dormerio.listeners.GuideBackClickListener;
import downloads.GuideAdapter;

/** The guide: numbered steps, each with its text and picture. */
public class GuideActivity extends AppCompatActivity {
    public ActivityGuideBinding binding;
    public GuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        adapter = new GuideAdapter(this);
        // The list keeps insertion order and nothing derives the number from the position. When a
        // step is added or removed, the numbers must be kept in step by hand.
        adapter.guides.add(new GuideItem(1, R.string.guide_step_1, R.drawable.guide_step_1));
        adapter.guides.add(new GuideItem(2, R.string.guide_step_2, R.drawable.guide_step_2));
        adapter.guides.add(new GuideItem(3, R.string.guide_step_3, R.drawable.guide_step_3));
        adapter.guides.add(new GuideItem(4, R.string.guide_step_4, R.drawable.guide_step_4));
        binding.guideList.setLayoutManager(new LinearLayoutManager(this));
        binding.guideList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new GuideBackClickListener(this));
    }
}
