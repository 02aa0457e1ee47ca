/*
 * Server-side counterpart of the proxy. dispatchTransaction unpacks the incoming parcel according
 * to its transaction code and calls the abstract interface methods that a subclass implements.
 */
package app.ads;

import android.os.Parcel;

import ads.remote.ObjectHandle;

import app.runtime.BaseStub;
import app.runtime.ParcelHelper;

public abstract class WorkManagerUtilStub extends BaseStub implements WorkManagerUtil {

	public WorkManagerUtilStub() {
		super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
		// Code 1 schedules work and code 2 cancels it; any other code returns false, which marks
		// the transaction as not handled here.
		if (i != 1) {
			if (i == 2) {
				ObjectHandle wrapper = ObjectHandle.Stub.asInterface(parcel.readStrongBinder());
				ParcelHelper.enforceNoDataAvail(parcel);
				cancelWork(wrapper);
				parcel2.writeNoException();
				return true;
			} else {
				return false;
			}
		} else {
			// Arguments are read in the same order the proxy writes them: handle, url, then
			// queryId.
			ObjectHandle wrapper = ObjectHandle.Stub.asInterface(parcel.readStrongBinder());
			String url = parcel.readString();
			String queryId = parcel.readString();
			ParcelHelper.enforceNoDataAvail(parcel);
			boolean scheduled = scheduleUniqueWork(wrapper, url, queryId);
			parcel2.writeNoException();
			// The boolean is sent as the int 1 or 0, which matches the proxy's nonzero test.
			parcel2.writeInt(scheduled ? 1 : 0);
			return true;
		}
	}
}
