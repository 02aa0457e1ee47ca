// Stand-in for the ads SDK's default provider graph node (not served here).
package factories;

import app.runtime.ValueSource;

public final class Defaults {
    public static final ValueSource SOURCE = () -> {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    };

    private Defaults() {}
}
