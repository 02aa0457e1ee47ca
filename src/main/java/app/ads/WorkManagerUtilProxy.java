/*
 * Client-side binder proxy for the work-manager util interface. Each method writes its arguments
 * into a request parcel and sends a transaction by code: 1 for scheduleUniqueWork and 2 for
 * cancelWork.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import ads.remote.ObjectHandle;

import app.runtime.BaseProxy;
import app.runtime.ParcelHelper;

public final class WorkManagerUtilProxy extends BaseProxy implements WorkManagerUtil {
	
	public WorkManagerUtilProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final boolean scheduleUniqueWork(ObjectHandle wrapper, String url, String queryId) {
		Parcel data = obtainRequestParcel();
		ParcelHelper.writeInterface(data, wrapper);
		data.writeString(url);
		data.writeString(queryId);
		Parcel reply = transactWithReply(data, 1);
		// The reply carries one int, where any nonzero value means the work was scheduled; the
		// parcel is recycled once it has been read.
		int result = reply.readInt();
		reply.recycle();
		return result != 0;
	}

	@Override
	public final void cancelWork(ObjectHandle wrapper) {
		Parcel data = obtainRequestParcel();
		ParcelHelper.writeInterface(data, wrapper);
		// No reply is read for cancelWork, so callers get no result back.
		transactNoReply(data, 2);
	}
}
