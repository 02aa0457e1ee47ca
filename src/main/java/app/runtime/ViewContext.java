/*
 * Groups a view with its host reader, capture handler and layout checker, and wraps sets in
 * WrappedSet.
 */
package app.runtime;

import android.view.View;

import java.util.Set;

public class ViewContext
{
    public final View view;
    public final ViewHost localValueReader;
    public final CaptureHandler viewCapture;
    public final LayoutChecker viewLayoutChecker;

    /**
     * The reader arrives as a LocalViewHost but is stored under the wider ViewHost type.
     */
    public ViewContext(final View view, final LocalViewHost localValueReader, final CaptureHandler viewCapture, final LayoutChecker viewLayoutChecker) {
        this.view = view;
        this.localValueReader = localValueReader;
        this.viewCapture = viewCapture;
        this.viewLayoutChecker = viewLayoutChecker;
    }
    
    /**
     * Each call returns a new wrapper around the given set.
     */
    public WrappedSet wrap(final Set set) {
        return new WrappedSet(set);
    }
}
