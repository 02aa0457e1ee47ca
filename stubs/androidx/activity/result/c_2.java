// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served here): d() dismissed,
// f(error) failed to show, h() shown. Like the SDK's class, each does nothing unless overridden.
package androidx.activity.result;

public abstract class c_2 {
    public void d() {}

    public void f(d4.a_2 adError) {}

    public void h() {}
}
