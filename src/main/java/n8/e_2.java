/*
 * An empty subclass of e.a_2 that adds no members of its own.
 */
package n8;

public class e_2 extends e.a_2 {
}
