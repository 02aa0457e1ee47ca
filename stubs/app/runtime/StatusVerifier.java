// Stand-in for the ads SDK's status enum verifier (not served here).
package app.runtime;

public final class StatusVerifier {
    public static final StatusVerifier INSTANCE = new StatusVerifier();
}
