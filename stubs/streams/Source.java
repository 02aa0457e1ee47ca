// Stand-in for okio's Source (streams.Source): an okio.Source.
package streams;

public interface Source extends okio.Source {
}
