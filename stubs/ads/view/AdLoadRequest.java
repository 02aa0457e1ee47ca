// Stand-in for the ads SDK's AdRequest (not served here): the internal request (its extras).
package ads.view;

import android.os.Bundle;

public final class AdLoadRequest {
    public final Bundle internalRequest;

    public AdLoadRequest(Bundle internalRequest) {
        this.internalRequest = internalRequest;
    }
}
