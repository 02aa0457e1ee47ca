// Stand-in for the ads SDK's task graph step builder: a chain of transforms on a future (not served here).
package app.runtime;

public final class TaskBuilder {
    private ResultFuture future;

    public TaskBuilder(ResultFuture future) {
        this.future = future;
    }

    public TaskBuilder transform(ResultMapper mapper) {
        future = futures.FutureOps.map(future, mapper, AppExecutors.DIRECT);
        return this;
    }

    public TaskBuilder transformAsync(AsyncMapper mapper) {
        future = futures.FutureOps.chain(future, mapper, AppExecutors.DIRECT);
        return this;
    }

    public StagedFuture build() {
        StagedFuture staged = new StagedFuture();
        futures.FutureOps.forward(future, staged);
        return staged;
    }
}
