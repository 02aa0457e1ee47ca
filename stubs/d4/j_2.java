// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here), an AdError from a load.
package d4;

public class j_2 extends a_2 {
    public j_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
