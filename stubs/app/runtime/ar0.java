// Stand-in for the ads SDK's ResponseInfo implementation (not served here): the values the
// IResponseInfo codes return (adapter responses travel as Bundles).
package app.runtime;

import android.os.Bundle;
import java.util.List;

import ads.client.ResponseInfoStub;

public final class ar0 extends ResponseInfoStub {
    public final String l;
    public final String m;
    public final String n;
    public final List<Bundle> p;
    public final Bundle loadedAdapterResponse;
    public final Bundle t;

    public ar0(String l, String m, String n, List<Bundle> p, Bundle loadedAdapterResponse, Bundle t) {
        this.l = l;
        this.m = m;
        this.n = n;
        this.p = p;
        this.loadedAdapterResponse = loadedAdapterResponse;
        this.t = t;
    }

    public final Bundle h() {
        return loadedAdapterResponse;
    }

    @Override
    public String getMediationAdapterClassName() {
        return l;
    }

    @Override
    public String getResponseId() {
        return m;
    }

    @Override
    public List<Bundle> getAdapterResponses() {
        return p;
    }

    @Override
    public Bundle getLoadedAdapterResponse() {
        return h();
    }

    @Override
    public Bundle getResponseExtras() {
        return t;
    }

    @Override
    public String getExtraInfo() {
        return n;
    }
}
