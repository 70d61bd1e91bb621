/*
 * Lists the running processes that share the app's uid and picks out the one with this process's
 * pid.
 */
package process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import crashreport.ProcessDetails;
import crashreport.ProcessInfo;

/** Reads the app's processes from the activity manager. */
public final class ProcessReader {
    public static final ProcessReader INSTANCE = new ProcessReader();

    /** This process; one the manager does not list gets importance 0. */
    public ProcessInfo currentProcess(Context context) {
        for (ProcessDetails process : appProcesses(context)) {
            if (process.pid == Process.myPid()) {
                return process;
            }
        }
        // Without a match, for example when the manager returned no list, this process gets the
        // application's process name, importance 0 and false for the last flag.
        return new ProcessDetails(context.getApplicationInfo().processName, Process.myPid(), 0, false);
    }

    /** The running processes of the app's uid. */
    public static List<ProcessDetails> appProcesses(Context context) {
        List<ProcessDetails> processes = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> running =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // getRunningAppProcesses may return null, which yields an empty list.
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (info.uid == context.getApplicationInfo().uid) {
                    // The flag is true only for the process named exactly as the package, e.g.
                    // "com.example.app" but not "com.example.app:sync".
                    processes.add(new ProcessDetails(info.processName, info.pid, info.importance,
                            info.processName.equals(context.getPackageName())));
                }
            }
        }
        return processes;
    }
}
