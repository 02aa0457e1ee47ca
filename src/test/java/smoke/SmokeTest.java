package smoke;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import storage.SplashPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  @Test
  public void prefs() {
    SplashPrefs p = new SplashPrefs(RuntimeEnvironment.getApplication());
    p.preferences.edit().putInt("x", 3).apply();
    assertEquals(3, p.preferences.getInt("x", 0));
    assertEquals("Dormerio", RuntimeEnvironment.getApplication().getString(com.torlarix.video.dormerio.R.string.app_name));
  }
}
