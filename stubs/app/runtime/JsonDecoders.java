// Stand-in for the ads SDK's JSON decoder (not served here).
package app.runtime;

public final class JsonDecoders {
    public static final JsonDecoders DEFAULT = new JsonDecoders();
}
