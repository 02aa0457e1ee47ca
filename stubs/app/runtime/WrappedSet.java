// Stand-in for the ads SDK's wrapped set (not served here).
package app.runtime;

import java.util.Set;

public final class WrappedSet {
    public final Set set;

    public WrappedSet(Set set) {
        this.set = set;
    }
}
