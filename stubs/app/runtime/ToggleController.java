// Stand-in for the ads SDK's on/off controller (not served here).
package app.runtime;

public final class ToggleController {
    public boolean active;

    public void activate() {
        active = true;
    }

    public static void deactivate(ToggleController controller) {
        controller.active = false;
    }
}
