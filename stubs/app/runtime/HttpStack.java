// Stand-in for the ads SDK's Volley network stack (not served here).
package app.runtime;

public interface HttpStack {
}
