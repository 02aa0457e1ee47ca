// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (not served here).
package i4;

public interface b_2 {
    void a();
}
