// Stand-in for the Google Mobile Ads SDK's threading switches (not served here): a and b (initialize
// on a background executor) and d (load on a background executor) are off.
package app.runtime;

public final class os {
    public static final os a = new os(Boolean.FALSE);
    public static final os b = new os(Boolean.FALSE);
    public static final os d = new os(Boolean.FALSE);

    public final Object value;

    private os(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
