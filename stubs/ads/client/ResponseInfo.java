// Stand-in for the ads SDK's IResponseInfo binder interface (not served here); the code each
// method travels under is given.
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ResponseInfo extends IInterface {
    /** Code 1. */
    String getMediationAdapterClassName();

    /** Code 2. */
    String getResponseId();

    /** Code 3. */
    List<Bundle> getAdapterResponses();

    /** Code 4. */
    Bundle getLoadedAdapterResponse();

    /** Code 5. */
    Bundle getResponseExtras();

    /** Code 6. */
    String getExtraInfo();
}
