// Stand-in for the ads SDK's service signal source (not served here).
package app.runtime;

import ads.client.ClientConfig;
import android.content.Context;
import java.util.concurrent.Executor;

public final class ServiceSignalSource {
    public final Context context;
    public final Executor executor;
    public final ClientConfig clientConfig;
    public final AdSessionState state;
    public final RequestTracker requestTracker;
    public final ResponseTracker responseTracker;
    public final TimingRecorder timingRecorder;
    public final EventMonitor monitor;

    public ServiceSignalSource(Context context, Executor executor, ClientConfig clientConfig, AdSessionState state, RequestTracker requestTracker, ResponseTracker responseTracker, TimingRecorder timingRecorder, EventMonitor monitor) {
        this.context = context;
        this.executor = executor;
        this.clientConfig = clientConfig;
        this.state = state;
        this.requestTracker = requestTracker;
        this.responseTracker = responseTracker;
        this.timingRecorder = timingRecorder;
        this.monitor = monitor;
    }
}
