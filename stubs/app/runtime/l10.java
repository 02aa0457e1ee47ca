// Stand-in for the ads SDK's IAdapterCreator binder interface (not served here).
package app.runtime;

import android.os.IInterface;

public interface l10 extends IInterface {
    String DESCRIPTOR = "app.runtime.l10";
}
