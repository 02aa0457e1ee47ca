// Stand-in for the ads SDK's IResponseInfo proxy (not served here): each call transacts its code and
// reads the reply ResponseInfoStub writes.
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import app.runtime.jd;
import app.runtime.ld;

public final class ResponseInfoProxy extends jd implements ResponseInfo {
    public ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    private String readString(int code) {
        Parcel reply = K(a(), code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    private Bundle readBundle(int code) {
        Parcel reply = K(a(), code);
        Bundle value = (Bundle) ld.a(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public String getMediationAdapterClassName() {
        return readString(1);
    }

    @Override
    public String getResponseId() {
        return readString(2);
    }

    @Override
    public List<Bundle> getAdapterResponses() {
        Parcel reply = K(a(), 3);
        List<Bundle> value = reply.createTypedArrayList(Bundle.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public Bundle getLoadedAdapterResponse() {
        return readBundle(4);
    }

    @Override
    public Bundle getResponseExtras() {
        return readBundle(5);
    }

    @Override
    public String getExtraInfo() {
        return readString(6);
    }
}
