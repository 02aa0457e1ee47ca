package listener;

/** The screen that hosts the browser tab. */
public interface NavigationHost {
}
