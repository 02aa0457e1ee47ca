// Stand-in for the ads SDK's JS engine function client (not served here).
package services;

import app.runtime.JsonDecoders;
import app.runtime.JsonEncoders;
import app.runtime.RemoteFunction;

public final class FunctionClient {
    public RemoteFunction function(String name, JsonEncoders encoder, JsonDecoders decoder) {
        return new RemoteFunction(name, encoder, decoder);
    }
}
