// Stand-in for the ads SDK's request input (not served here).
package app.runtime;

import org.json.JSONObject;

public final class RequestInput {
    public final JSONObject json;
    public final AdParams params;

    public RequestInput(JSONObject json, AdParams params) {
        this.json = json;
        this.params = params;
    }
}
