package crashlytics;

import java.util.ArrayList;
import java.util.List;

/** Keeps the session's log lines and fatal events; both are written on backgroundWorker. */
public class CrashlyticsController {
    public final CrashlyticsWorker backgroundWorker = new CrashlyticsWorker();
    public final List<String> logs = new ArrayList<>();
    public final List<String> fatalEvents = new ArrayList<>();
}
