// Stand-in for the Google Mobile Ads SDK's request data behind an AdRequest (not served here).
package ads.client;

import java.util.Set;

public final class k2_2 {
    public final Set<String> a;

    public k2_2(Set<String> keywords) {
        this.a = keywords;
    }
}
