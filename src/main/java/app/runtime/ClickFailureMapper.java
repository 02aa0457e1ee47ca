/*
 * Maps any error to the same fixed string label and ignores the error's contents; input that is
 * not a Throwable fails the cast.
 */
package app.runtime;

public final class ClickFailureMapper implements ResultMapper
{
    public static final ClickFailureMapper INSTANCE = new ClickFailureMapper();

    @Override
    public final Object apply(final Object o) {
        final Throwable error = (Throwable)o;
        return "failure_click_attok";
    }
}
