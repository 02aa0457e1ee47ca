// Stand-in for a one-argument deferred call (not served here): c() runs it with the argument a.
package m4;

public abstract class r_2 {
    public final Object a;

    protected r_2(Object a) {
        this.a = a;
    }

    public abstract void c(Object argument);
}
