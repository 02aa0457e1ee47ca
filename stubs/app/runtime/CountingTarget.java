// Stand-in for the ads SDK's counter target (not served here).
package app.runtime;

public interface CountingTarget {
}
