/*
 * Tints a surface color according to its elevation, using the theme's overlay attributes read once
 * at construction. compositeOverlay returns the color unchanged unless the overlay is enabled and
 * the color, ignoring alpha, is the theme surface color. Otherwise it layers the overlay color at
 * an alpha that grows with the logarithm of the elevation in dp, adds a faint accent tint and
 * restores the input alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.torlarix.video.dormerio.R;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Computes the fill color of a surface with the elevation overlay applied. */
public final class ElevationOverlay {
    public static final int SURFACE_SHIFT;
    static {
        // Rounds to 5, used below as the accent tint's alpha out of 255.
        SURFACE_SHIFT = (int) Math.round(5.1000000000000005D);
    }

    public final float density;
    public final boolean enabled;
    public final int accentColor;
    public final int overlayColor;
    public final int surfaceColor;

    /** Reads the overlay settings and colors from the context's theme. */
    public ElevationOverlay(Context c) {
        // Missing attributes fall back to false and 0, so the overlay stays off and a 0 accent is
        // skipped below.
        boolean enabled = MaterialAttributes.resolveBoolean(c, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(c, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(c, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(c, R.attr.colorSurface, 0);
        float density = c.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    /** Applies an overlay to the background color based on the elevation. */
    public final int compositeOverlay(int baseColor, float elevation) {
        int result;
        if (enabled && elevationOverlayIsApplicable(baseColor)) {
            result = compositeOverlayIfNeeded(baseColor, elevation);
        } else {
            result = baseColor;
        }
        return result;
    }

    private int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
        float elevationOverlayTransparency;
        if (density <= 0.0F || elevation <= 0.0F) {
            elevationOverlayTransparency = 0.0F;
        } else {
            // Elevation divided by density gives dp; for example 8 px at density 2 is 4 dp, and
            // (ln 5 × 4.5 + 2) / 100 ≈ 0.092.
            elevationOverlayTransparency = ((float) Math.log1p(elevation / density) * 4.5F + 2.0F) / 100.0F;
        }

        float alphaMod = elevationOverlayTransparency;
        if (elevationOverlayTransparency > 1.0F) {
            alphaMod = 1.0F;
        }

        // The input alpha is saved and the color made opaque for layering, then put back at the
        // end so a translucent surface stays translucent.
        int backgroundAlpha = Color.alpha(backgroundColor);
        int overlaidColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, alphaMod);
        // The accent is added only when some overlay was applied and an accent color is set, so
        // zero elevation returns the input color unchanged.
        if (alphaMod > 0.0F && accentColor != 0) {
            overlaidColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, SURFACE_SHIFT), overlaidColor);
        }

        return ColorUtils.setAlphaComponent(overlaidColor, backgroundAlpha);
    }

    private boolean elevationOverlayIsApplicable(int backgroundColor) {
        boolean isApplicable;
        // Alpha is dropped on the background side only, so a translucent copy of the surface color
        // still gets the overlay.
        if (ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor) {
            isApplicable = true;
        } else {
            isApplicable = false;
        }
        return isApplicable;
    }
}
