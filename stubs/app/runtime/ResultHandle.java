// Stand-in for the ads SDK's result handle (not served here).
package app.runtime;

public interface ResultHandle {
}
