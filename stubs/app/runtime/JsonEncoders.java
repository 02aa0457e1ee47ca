// Stand-in for the ads SDK's JSON encoder (not served here).
package app.runtime;

public final class JsonEncoders {
    public static final JsonEncoders DEFAULT = new JsonEncoders();
}
