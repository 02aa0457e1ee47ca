package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the remote config's values and the flags the screens share.
 */
public class SplashPrefs {
    public final SharedPreferences preferences;

    public SplashPrefs(Context context) {
        // Tests read this same file name directly, so keep it unchanged.
        preferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }
}
