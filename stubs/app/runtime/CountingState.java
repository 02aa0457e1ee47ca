// Stand-in for the ads SDK's counter state (not served here): a count.
package app.runtime;

public class CountingState implements CountingTarget {
    public int count;
}
