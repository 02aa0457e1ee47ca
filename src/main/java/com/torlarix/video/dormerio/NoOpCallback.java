/*
 * Implements both ad callbacks with empty bodies, so either event is ignored.
 */
package com.torlarix.video.dormerio;

import callback.AdCallback;

public final class NoOpCallback implements AdCallback {

    @Override public final void onAdFinished() {}

    @Override public final void onAdLoadFailed() {}

}
