// Stand-in for the ads SDK's on/off listener (not served here).
package app.runtime;

public interface ToggleListener {
    void onChanged(boolean on);
}
