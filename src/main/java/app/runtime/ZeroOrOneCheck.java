/*
 * A validator that accepts only 0 and 1, so 2 and -1 both fail; INSTANCE is the shared instance.
 */
package app.runtime;

public final class ZeroOrOneCheck implements NumberValidator
{
    public static final ZeroOrOneCheck INSTANCE;
    
    static {
        INSTANCE = new ZeroOrOneCheck();
    }
    
    @Override
    public final boolean isValid(final int n) {
        return n == 0 || n == 1;
    }
}
