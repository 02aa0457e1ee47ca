// Stand-in for the ads SDK's Volley response listener (not served here).
package app.ads;

public final class ResponseListener {
    public final String url;
    public final ResponseHolder response;

    public ResponseListener(String url, ResponseHolder response) {
        this.url = url;
        this.response = response;
    }
}
