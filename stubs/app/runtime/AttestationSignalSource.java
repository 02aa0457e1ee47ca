// Stand-in for the ads SDK's attestation token signal source (not served here).
package app.runtime;

public final class AttestationSignalSource {
    public final ErrorLogger logger;

    public AttestationSignalSource(ErrorLogger logger) {
        this.logger = logger;
    }
}
