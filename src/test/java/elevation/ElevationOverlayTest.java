/*
 * Compares ElevationOverlay with Material's ElevationOverlayProvider on themed contexts. In the
 * dark Material theme, the surface colour gains the same overlay; other colours and the light app
 * theme leave colours unchanged.
 */
package elevation;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import com.google.android.material.elevation.ElevationOverlayProvider;
import com.torlarix.video.dormerio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {
  private static Context themed(int theme) {
    return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
  }

  @Test
  public void darkMaterialThemeOverlaysSurfaceLikeMaterial() {
    Context dark = themed(com.google.android.material.R.style.Theme_MaterialComponents);
    ElevationOverlay overlay = new ElevationOverlay(dark);
    ElevationOverlayProvider material = new ElevationOverlayProvider(dark);
    int surface = material.getThemeSurfaceColor();
    // At 8 dp elevation, the overlay must change the surface colour and match Material's result
    // exactly.
    int lifted = overlay.compositeOverlay(surface, 8f);
    assertNotEquals(surface, lifted);
    assertEquals(material.compositeOverlayIfNeeded(surface, 8f), lifted);
    // The surface colour at half alpha still gets the overlay, but its alpha of 0x80 is kept.
    int translucent = Color.argb(0x80, Color.red(surface), Color.green(surface), Color.blue(surface));
    assertEquals(0x80, Color.alpha(overlay.compositeOverlay(translucent, 8f)));
    // A colour other than the theme surface comes back untouched.
    assertEquals(Color.RED, overlay.compositeOverlay(Color.RED, 8f));
  }

  @Test
  public void appLightThemeLeavesColoursAlone() {
    // AppTheme is light, so no overlay is applied, even to white.
    ElevationOverlay overlay = new ElevationOverlay(themed(R.style.AppTheme));
    assertEquals(Color.WHITE, overlay.compositeOverlay(Color.WHITE, 8f));
  }
}
