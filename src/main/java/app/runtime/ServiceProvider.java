/*
 * Creates a new ServiceSignalSource on each get call from six provided values and a fresh
 * TimingRecorder. The values are pulled from their providers in a fixed order, and the monitor is
 * fetched last, after the recorder exists. Each get therefore triggers every provider's own get
 * once.
 */
package app.runtime;

import android.content.Context;

import java.util.concurrent.Executor;

import ads.client.ClientConfig;

public final class ServiceProvider implements Provider
{
    public final ValueSource contextProvider;
    public final ValueSource executorProvider;
    public final ValueSource clientProvider;
    public final ValueSource stateProvider;
    public final ValueSource requestTrackerProvider;
    public final ValueSource responseTrackerProvider;
    public final ValueSource monitorProvider;
    
    /**
     * Context, client config and state arrive as InstanceFactory and the rest as plain
     * ValueSource; all are stored as ValueSource and cast back in get.
     */
    public ServiceProvider(final InstanceFactory contextProvider, final ValueSource executorProvider, final InstanceFactory clientProvider, final InstanceFactory stateProvider, final ValueSource requestTrackerProvider, final ValueSource responseTrackerProvider, final ValueSource monitorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.stateProvider = stateProvider;
        this.requestTrackerProvider = requestTrackerProvider;
        this.responseTrackerProvider = responseTrackerProvider;
        this.monitorProvider = monitorProvider;
    }
    
    @Override
    public final Object get() {
        // Each cast expects its provider to yield exactly that type; a mismatched binding fails
        // here with ClassCastException.
        final Context context = (Context)this.contextProvider.get();
        final Executor executor = (Executor)this.executorProvider.get();
        final ClientConfig clientConfig = (ClientConfig)this.clientProvider.get();
        final AdSessionState state = (AdSessionState)this.stateProvider.get();
        final RequestTracker requestTracker = (RequestTracker)this.requestTrackerProvider.get();
        final ResponseTracker responseTracker = (ResponseTracker)this.responseTrackerProvider.get();
        // The recorder is created here rather than injected, so every signal source gets its own
        // and timings from separate get calls stay apart.
        final TimingRecorder timingRecorder = new TimingRecorder();
        final EventMonitor monitor = (EventMonitor)this.monitorProvider.get();
        return new ServiceSignalSource(context, executor, clientConfig, state, requestTracker, responseTracker, timingRecorder, monitor);
    }
}
