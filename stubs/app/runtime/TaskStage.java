// Stand-in for the ads SDK's task stage (not served here).
package app.runtime;

public enum TaskStage {
    PREPARE_HTTP_REQUEST,
    PROXY,
    PRE_PROCESS
}
