// Stand-in for the ads SDK's precondition checks (Preconditions.checkNotNull) (not served here).
package app.runtime;

public final class Checks {
    private Checks() {}

    public static Object checkPresent(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
