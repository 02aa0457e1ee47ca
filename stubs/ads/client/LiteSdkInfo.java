// Stand-in for the ads SDK's ILiteSdkInfo binder interface (not served here).
package ads.client;

import android.os.IInterface;

import app.runtime.l10;

public interface LiteSdkInfo extends IInterface {
    l10 getAdapterCreator();

    LiteSdkVersion getLiteSdkVersion();
}
