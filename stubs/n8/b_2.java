// Stand-in for Kotlin's Sequence (minified n8.b_2): a kotlin.sequences.Sequence.
package n8;

public interface b_2<T> extends kotlin.sequences.Sequence<T> {
}
