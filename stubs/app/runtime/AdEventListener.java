// Stand-in for the ads SDK's ad request/response listener (not served here).
package app.runtime;

public interface AdEventListener {
    void onResponse(AdResponseInfo responseInfo);

    void onRequest(AdRequestInfo requestInfo);
}
