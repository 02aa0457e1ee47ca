// Stand-in for the ads SDK's ad request handler (not served here).
package app.runtime;

import ads.client.ClientConfig;
import android.content.Context;
import java.util.concurrent.Executor;

public final class AdRequestHandler {
    public final Context context;
    public final Object settings;
    public final TaskGraph taskGraph;
    public final Executor executor;
    public final ProxyClient proxy;
    public final Object clientInfo;
    public final ClientConfig clientConfig;

    public AdRequestHandler(Context context, Object settings, TaskGraph taskGraph, Executor executor, ProxyClient proxy, Object clientInfo, ClientConfig clientConfig) {
        this.context = context;
        this.settings = settings;
        this.taskGraph = taskGraph;
        this.executor = executor;
        this.proxy = proxy;
        this.clientInfo = clientInfo;
        this.clientConfig = clientConfig;
    }
}
