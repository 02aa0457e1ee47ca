// Stand-in for the ads SDK's the future a Volley response arrives in (not served here).
package app.ads;

import java.util.concurrent.CompletableFuture;

public final class ResponseHolder extends CompletableFuture {
}
