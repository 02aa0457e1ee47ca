package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of activity_splash: the root LinearLayout and its count-down text.
 */
public final class ActivitySplashBinding {
  public final LinearLayout root;
  public final TextView adMessageText;

  /**
   * Takes both views ready-made; no lookup or null check happens here.
   */
  public ActivitySplashBinding(LinearLayout root, TextView adMessageText) {
    this.root = root;
    this.adMessageText = adMessageText;
  }
}
