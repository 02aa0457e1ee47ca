/*
 * A single Runnable runs one of several small tasks, chosen by an integer type code, and casts two
 * untyped payload fields to suit each case. Type 0 either handles a pending request at once or
 * hands it to an executor. Type 1 loads a banner ad and reports an IllegalStateException. Type 2
 * puts a request on a cache worker's queue, and type 3 does nothing. Any other type encodes a
 * bitmap as PNG and attaches it as an image to a report while holding the collector's lock.
 */
package app.ads;

import android.graphics.Bitmap;

import ads.client.DeferredCallback;
import ads.internal.ConfigManager;
import ads.view.AdLoadRequest;
import ads.view.BannerAdView;

import app.runtime.BackgroundExecutor;
import app.runtime.ByteData;
import app.runtime.ByteDataFactory;
import app.runtime.ByteDataOutput;
import app.runtime.CacheWorker;
import app.runtime.CrashReporter;
import app.runtime.ImageProto;
import app.runtime.MessageBuilder;
import app.runtime.NoOpTaskSource;
import app.runtime.QueuedRequest;
import app.runtime.ReportCollector;
import app.runtime.ReportProto;

public final class TaskRunnable implements Runnable {

	/**
	 * This selects the branch in run(), so callers must pass payloads of the matching types or the
	 * casts throw ClassCastException.
	 */
	public final int type;
	public final Object prop1;
	public final Object prop2;

	public TaskRunnable(Object first, int type, Object second) {
		this.type=type;
		prop1 = first;
		prop2 = second;
	}

	public void run() {
		switch(this.type){
			case 0: {
				PendingRequest pendingRequest = (PendingRequest) this.prop1;
				BackgroundExecutor executor = (BackgroundExecutor) this.prop2;
				// The getClass() call works as a null check: a null request throws
				// NullPointerException before any work is done.
				pendingRequest.getClass();
				final ConfigManager configManager = ConfigManager.instance;
				// When the gate does not ask to defer, the request is handled on this thread;
				// otherwise it is wrapped and queued on the executor.
				if (!configManager.gate.shouldDefer(
						pendingRequest.context, pendingRequest.label, pendingRequest.value)) {
					configManager.gate.handle(
							pendingRequest.context, pendingRequest.label, pendingRequest.value);
				} else {
					executor.execute(new DeferredCallback(1, pendingRequest));
				}
				break;
			}
			case 1: {
				BannerAdView bannerAdView = (BannerAdView) this.prop1;
				AdLoadRequest request = (AdLoadRequest) this.prop2;
				try {
					bannerAdView.controller.load(request.internalRequest);
				} catch (IllegalStateException e) {
					CrashReporter.forContext(bannerAdView.getContext()).report("BaseAdView.loadAd", e);
				}
				break;
			}
			case 3:
				break;
			case 2: {
				try {
					((CacheWorker) this.prop2).queue.put((QueuedRequest) this.prop1);
				} catch (InterruptedException e) {
					// The interrupt flag is restored so callers still see the interruption, and
					// the request is not queued.
					Thread.currentThread().interrupt();
				}
				break;
			}
			default: {
				ReportCollector collector = (ReportCollector) this.prop1;
				Bitmap bitmap = (Bitmap) this.prop2;
				collector.getClass();
				ByteDataFactory factory = ByteData.factory;
				ByteDataOutput output = new ByteDataOutput();
				// Encoding happens before the lock is taken, so the slow compression does not
				// block other report writers; PNG is lossless, so the quality of 0 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
				synchronized (collector.lock) {
					MessageBuilder reportBuilder = collector.reportBuilder;
					MessageBuilder imageBuilder = ImageProto.newBuilder();
					ByteData imageBytes = output.toByteData();
					imageBuilder.copyOnWrite();
					ImageProto.setImageBytes((ImageProto) imageBuilder.instance, imageBytes);
					imageBuilder.copyOnWrite();
					ImageProto.setImageType((ImageProto) imageBuilder.instance);
					imageBuilder.copyOnWrite();
					ImageProto.setImageSource((ImageProto) imageBuilder.instance);
					ImageProto image = (ImageProto) imageBuilder.build();
					reportBuilder.copyOnWrite();
					ReportProto.addImage((ReportProto) reportBuilder.instance, image);
				}
				break;
			}
		}
	}

	/**
	 * This fixes type 2 and stores the request in prop1 and the worker in prop2, which is where
	 * case 2 reads them.
	 */
	public TaskRunnable(CacheWorker worker, QueuedRequest request) {
		this.type = 2;
		prop2 = worker;
		prop1 = request;
	}

	/**
	 * This fixes type 3, which run() treats as a no-op.
	 */
	public TaskRunnable(NoOpTaskSource source, String value) {
		this.type = 3;
		prop2 = source;
		prop1 = value;
	}
}
