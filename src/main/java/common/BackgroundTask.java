package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A thread that runs its background step, then its UI step on the activity unless it was cancelled. */
public abstract class BackgroundTask extends Thread {
    /**
     * Held weakly so a running thread does not keep a finished activity alive.
     */
    public final WeakReference<Activity> activityRef;
    public volatile boolean cancelled;

    public BackgroundTask(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public abstract void fetchContentLengths();

    public abstract void publishResults();

    @Override
    public void run() {
        fetchContentLengths();
        Activity activity = activityRef.get();
        // Cancellation is checked again on the UI thread, since it may be set after the post but
        // before the runnable runs.
        if (activity != null && !cancelled) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        publishResults();
                    }
                }
            });
        }
    }
}
