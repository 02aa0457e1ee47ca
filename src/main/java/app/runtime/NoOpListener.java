/*
 * An ad event listener whose request and response callbacks both return without doing anything.
 */
package app.runtime;

public final class NoOpListener implements AdEventListener
{
    @Override
    public final void onResponse(final AdResponseInfo responseInfo) {
    }
    
    @Override
    public final void onRequest(final AdRequestInfo requestInfo) {
    }
}
