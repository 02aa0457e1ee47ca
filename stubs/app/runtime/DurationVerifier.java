// Stand-in for the ads SDK's duration enum verifier (not served here).
package app.runtime;

public final class DurationVerifier {
    public static final DurationVerifier INSTANCE = new DurationVerifier();
}
