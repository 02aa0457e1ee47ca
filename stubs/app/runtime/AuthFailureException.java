// Stand-in for the ads SDK's Volley AuthFailureError (not served here).
package app.runtime;

public class AuthFailureException extends Exception {
    public AuthFailureException(String message) {
        super(message);
    }
}
