/*
 * Turns a failed step into null after logging the exception under the AttestationTokenSignal tag,
 * so the failure becomes an absent value rather than an error.
 */
package app.runtime;

public final class AttestationErrorHandler implements ResultMapper
{
    public final AttestationSignalSource source;

    @Override
    public final Object apply(final Object o) {
        final AttestationSignalSource source = this.source;
        final Exception ex = (Exception)o;
        source.logger.logError("AttestationTokenSignal", ex);
        return null;
    }

    public AttestationErrorHandler(final AttestationSignalSource source) {
        this.source = source;
    }
}
