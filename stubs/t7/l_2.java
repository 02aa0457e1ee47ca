// Stand-in for OkHttp's Dispatcher: b holds ready calls, c running ones; d(call) counts running
// calls to the call's host; b() is the executor. A call that ends is removed and ready calls start.
package t7;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class l_2 {
    public final ArrayDeque<d_2.a_2> b = new ArrayDeque<>();
    public final ArrayDeque<d_2.a_2> c = new ArrayDeque<>();
    private ExecutorService executorService;

    public synchronized ExecutorService b() {
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), runnable -> {
                        Thread thread = new Thread(runnable, "OkHttp Dispatcher");
                        // Daemon threads here; OkHttp's dispatcher threads are non-daemon.
                        thread.setDaemon(true);
                        return thread;
                    });
        }
        return executorService;
    }

    public synchronized int d(d_2.a_2 call) {
        int count = 0;
        for (d_2.a_2 running : c) {
            if (running.host().equals(call.host())) {
                count++;
            }
        }
        return count;
    }

    /** A running call ended: removes it and starts the ready calls the limits allow. */
    public synchronized void a(d_2.a_2 call) {
        // A call not running is ignored; OkHttp throws AssertionError.
        c.remove(call);
        for (Iterator<d_2.a_2> i = b.iterator(); i.hasNext() && c.size() < 64; ) {
            d_2.a_2 ready = i.next();
            if (d(ready) < 5) {
                i.remove();
                c.add(ready);
                b().execute(ready);
            }
        }
    }
}
