// Stand-in for the ads SDK's GBID signal (not served here).
package app.runtime;

import java.util.concurrent.ScheduledExecutorService;

public final class GbidSignal {
    public final SignalClient client;
    public final boolean isGbid;
    public final boolean vert;
    public final BackgroundExecutor executor;
    public final ScheduledExecutorService scheduler;

    public GbidSignal(SignalClient client, boolean isGbid, boolean vert, BackgroundExecutor executor, ScheduledExecutorService scheduler) {
        this.client = client;
        this.isGbid = isGbid;
        this.vert = vert;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
