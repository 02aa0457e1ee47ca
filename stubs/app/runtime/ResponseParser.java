// Stand-in for the ads SDK's response parsing step (not served here).
package app.runtime;

import org.json.JSONObject;

public final class ResponseParser implements ResultMapper {
    public final JSONObject json;
    public final int kind;
    public final AdParams params;

    public ResponseParser(JSONObject json, int kind, AdParams params) {
        this.json = json;
        this.kind = kind;
        this.params = params;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
