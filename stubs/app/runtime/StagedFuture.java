// Stand-in for one of the ads SDK's futures (not served here): a CompletableFuture.
package app.runtime;

import java.util.concurrent.CompletableFuture;

public final class StagedFuture extends CompletableFuture implements ResultFuture {
}
