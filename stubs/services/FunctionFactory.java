// Stand-in for the ads SDK's JS engine function factory (not served here).
package services;

import ads.client.ClientConfig;
import android.content.Context;

public final class FunctionFactory {
    public FunctionClient create(Context context, Object clientInfo, ClientConfig clientConfig) {
        return new FunctionClient();
    }
}
