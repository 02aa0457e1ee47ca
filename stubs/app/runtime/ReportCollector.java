// Stand-in for the ads SDK's report collector (not served here): the report being built, under a lock.
package app.runtime;

public final class ReportCollector {
    public final Object lock = new Object();
    public final MessageBuilder reportBuilder = ReportProto.newBuilder();
}
