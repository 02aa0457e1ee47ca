// Stand-in for the ads SDK's future helpers (Futures): immediate values, transforms, chains (not served here).
package futures;

import app.runtime.AsyncMapper;
import app.runtime.CompletableResult;
import app.runtime.ResultFuture;
import app.runtime.ResultMapper;
import app.runtime.TransformedFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class FutureOps {
    private FutureOps() {}

    public static ResultFuture immediate(Object value) {
        CompletableResult result = new CompletableResult();
        result.complete(value);
        return result;
    }

    public static ResultFuture map(ResultFuture input, ResultMapper mapper, Executor executor) {
        CompletableResult result = new CompletableResult();
        ((CompletableFuture<Object>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                result.complete(mapper.apply(value));
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }

    public static TransformedFuture chain(ResultFuture input, AsyncMapper mapper, Executor executor) {
        TransformedFuture result = new TransformedFuture();
        ((CompletableFuture<Object>) input).whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                forward(mapper.apply(value), result);
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        }, executor);
        return result;
    }

    public static void forward(ResultFuture from, CompletableFuture<Object> to) {
        ((CompletableFuture<Object>) from).whenComplete((value, error) -> {
            if (error != null) {
                to.completeExceptionally(error);
            } else {
                to.complete(value);
            }
        });
    }
}
