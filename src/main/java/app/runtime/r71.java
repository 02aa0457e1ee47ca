package app.runtime;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of activity_splash: the root LinearLayout and its count-down text.
 */
public final class r71 {
  public final LinearLayout root;
  public final int layoutKind;
  public final TextView adMessageText;

  public r71(LinearLayout root, int layoutKind, TextView adMessageText) {
    this.root = root;
    this.layoutKind = layoutKind;
    this.adMessageText = adMessageText;
  }
}
