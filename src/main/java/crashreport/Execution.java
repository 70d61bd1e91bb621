package crashreport;

import java.util.List;

/** What was running: the threads, the exception chain, the signal and the loaded binaries. */
public final class Execution {
    public final List<ThreadInfo> threads;
    public final ExceptionInfo exception;
    public final String appExitInfo;
    public final SignalInfo signal;
    public final List<CustomAttribute> binaries;

    public Execution(List<ThreadInfo> threads, ExceptionInfo exception, String appExitInfo, SignalInfo signal,
            List<CustomAttribute> binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
