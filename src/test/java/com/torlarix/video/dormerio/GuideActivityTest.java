/*
 * Checks GuideActivity's list of steps and its back button. The RecyclerView is measured and laid
 * out by hand at 1080 by 20000 pixels, tall enough for all four rows to be bound, because
 * findViewHolderForAdapterPosition returns only holders that are laid out. Each row i must show i
 * + 1, the matching guide_step string and a drawable created from the matching guide_step
 * resource.
 */
package com.torlarix.video.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import downloads.GuideAdapter;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
  @Test
  public void rowsShowNumberTextAndImageInOrder() {
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.rv_guide);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 20000);
    assertEquals(4, list.getAdapter().getItemCount());
    int[] texts = {R.string.guide_step_1, R.string.guide_step_2, R.string.guide_step_3, R.string.guide_step_4};
    int[] images = {R.drawable.guide_step_1, R.drawable.guide_step_2, R.drawable.guide_step_3, R.drawable.guide_step_4};
    for (int i = 0; i < 4; i++) {
      GuideAdapter.GuideViewHolder row = (GuideAdapter.GuideViewHolder) list.findViewHolderForAdapterPosition(i);
      assertEquals(String.valueOf(i + 1), row.binding.txtNumber.getText().toString());
      assertEquals(activity.getString(texts[i]), ((TextView) row.itemView.findViewById(R.id.txt_step)).getText().toString());
      // The drawable's shadow records the resource id it was created from, which identifies the
      // image shown.
      assertEquals(images[i], org.robolectric.Shadows.shadowOf(row.binding.img.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void backViewFinishesTheGuide() {
    GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
    activity.findViewById(R.id.btn_back).performClick();
    // The effect of the click is checked only after the main looper drains.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }
}
