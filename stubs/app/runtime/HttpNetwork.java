// Stand-in for the ads SDK's Volley BasicNetwork (not served here).
package app.runtime;

public final class HttpNetwork implements HttpStack {
}
