// Stand-in for the ads SDK's timing recorder (not served here).
package app.runtime;

public final class TimingRecorder {
}
