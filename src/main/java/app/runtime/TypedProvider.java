/*
 * Builds listener entries of one kind, chosen at construction. Kind 0 wraps a load listener in a
 * one-element set, and kind 1 returns a bare entry for a click listener. Any other kind builds a
 * listener around a view host and pairs it with the UI thread executor.
 */
package app.runtime;

import java.util.Collections;
import java.util.Set;

public final class TypedProvider implements Provider
{
    public final Object value;
    public final ValueSource source;
    public final int kind;
    
    public TypedProvider(final Object value, final ValueSource source, final int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }
    
    @Override
    public final Object get() {
        switch (kind) {
            default: {
                // Only this branch needs source to be a ViewHostProvider; the others just call get
                // on it, and a mismatch fails the cast.
                final ViewHost viewHost = (ViewHost)((ViewHostProvider)source).hostSource.get();
                final ViewHostListener listener = new ViewHostListener(viewHost);
                return new ListenerEntry(listener, AppExecutors.UI_THREAD);
            }
            case 1: {
                final ClickEventListener listener = (ClickEventListener)source.get();
                return new ListenerEntry(listener, AppExecutors.DIRECT);
            }
            case 0: {
                final LoadEventListener listener = (LoadEventListener)source.get();
                // Only kind 0 returns a Set; the other kinds return a single ListenerEntry, so
                // callers must expect the shape that matches the kind.
                final Set singleton = Collections.singleton(new ListenerEntry(listener, AppExecutors.DIRECT));
                Checks.checkPresent(singleton);
                return singleton;
            }
        }
    }
}
