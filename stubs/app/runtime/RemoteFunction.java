// Stand-in for the ads SDK's remote JS engine function (not served here).
package app.runtime;

public final class RemoteFunction implements AsyncMapper {
    public final String name;
    public final JsonEncoders encoder;
    public final JsonDecoders decoder;

    public RemoteFunction(String name, JsonEncoders encoder, JsonDecoders decoder) {
        this.name = name;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @Override
    public ResultFuture apply(Object input) {
        throw new UnsupportedOperationException("The ads SDK is not served here.");
    }
}
