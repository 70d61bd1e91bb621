/*
 * Groups what an event records about the app: the execution with threads and exception chain,
 * custom and internal keys as key-value pairs, the background flag, the current and other
 * processes, and the UI orientation.
 */
package crashreport;

import java.util.List;

/** The app's state at an event: what ran, the session keys and its processes. */
public final class AppInfo {
    public final Execution execution;
    public final List<CustomAttribute> customAttributes;
    public final List<CustomAttribute> internalKeys;
    public final Boolean background;
    public final ProcessDetails currentProcess;
    public final List<ProcessDetails> processes;
    public final int uiOrientation;

    public AppInfo(Execution execution, List<CustomAttribute> customAttributes, List<CustomAttribute> internalKeys,
            Boolean background, ProcessInfo currentProcess, List<ProcessDetails> processes, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        // The given process must be a ProcessDetails; any other ProcessInfo throws
        // ClassCastException here.
        this.currentProcess = (ProcessDetails) currentProcess;
        this.processes = processes;
        this.uiOrientation = uiOrientation;
    }
}
