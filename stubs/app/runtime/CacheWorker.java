// Stand-in for the ads SDK's cache dispatcher (not served here): the queue requests go on to.
package app.runtime;

import java.util.concurrent.BlockingQueue;

public final class CacheWorker {
    public final BlockingQueue queue;

    public CacheWorker(BlockingQueue queue) {
        this.queue = queue;
    }
}
