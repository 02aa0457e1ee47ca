// Stand-in for the ads SDK's task graph (not served here).
package app.runtime;

public final class TaskGraph {
    public TaskBuilder begin(ResultFuture input, TaskStage stage) {
        return new TaskBuilder(input);
    }
}
