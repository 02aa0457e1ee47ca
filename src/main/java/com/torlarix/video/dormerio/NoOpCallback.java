package com.torlarix.video.dormerio;

import callbacks.Callback;

/**
 * Callback that ignores both success and failure outcomes.
 */
public final class NoOpCallback implements Callback {

    @Override public final void onSuccess() {}

    @Override public final void onFailure() {}

}
