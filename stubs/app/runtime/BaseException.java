// Stand-in for the ads SDK's base exception (not served here).
package app.runtime;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
