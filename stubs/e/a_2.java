// Stand-in for the superclass n8.e_2 names (minified e.a_2, a Kotlin facade base class): no members are used.
package e;

public class a_2 {
}
