// Stand-in for a Kotlin string helper inlined under this name: the text followed by the number.
package androidx.viewpager2.adapter;

public final class a_2 {
    private a_2() {}

    public static String f(String text, long value) {
        return text + value;
    }
}
