/*
 * Stores each session's events as one JSON report file under the provider's root. persistEvent
 * reads the existing report, appends the event and writes it back. reportFiles lists priority
 * sessions before regular ones. readText and writeText do all file access as UTF-8.
 */
package crashstore;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import crashcore.BuildInfo;
import crashreport.CrashEvent;
import crashreport.EventBase;
import crashreport.Report;
import files.SettingsProvider;
import serialization.ReportJson;
import transport.ReportSender;

/**
 * Keeps one report file per session, named by the session id. A session with a crash moves to the
 * priority folder, which is listed first.
 */
public final class ReportStore {
    private final File reports;
    private final File priority;
    private final BuildInfo build;

    public ReportStore(MetadataStore settings, SettingsProvider files, BuildInfo build) {
        reports = new File(files.root, "reports");
        priority = new File(files.root, "priority-reports");
        this.build = build;
    }

    public ArrayList<File> reportFiles() {
        ArrayList<File> files = new ArrayList<>();
        // Priority comes first, so crashed sessions lead the list.
        for (File dir : new File[] {priority, reports}) {
            // listFiles gives null when the folder does not exist yet, for instance before the
            // first write.
            File[] list = dir.listFiles();
            if (list != null) {
                Collections.addAll(files, list);
            }
        }
        return files;
    }

    /** Adds the event to its session's report; a write failure is logged and the event lost. */
    public void persistEvent(EventBase event, String sessionId, boolean isCrash) {
        File regular = new File(reports, sessionId);
        File urgent = new File(priority, sessionId);
        // Once a session is in the priority folder, its later events go there too, even non-crash
        // ones.
        File stored = urgent.exists() ? urgent : regular;
        try {
            // A first event starts a report with this build and no installation id or token.
            Report report = stored.exists() ? ReportJson.parseReport(readText(stored)) : new Report(build, new ArrayList<>(), null, null);
            report.events.add((CrashEvent) event);
            // A crash moves the session: the full report, old events included, is written to the
            // priority file.
            writeText(isCrash ? urgent : stored, ReportSender.JSON.toJson(report));
            if (isCrash) {
                // Deleting only after the write succeeds means an IOException never loses the
                // regular copy, and each session ends up in one folder.
                regular.delete();
            }
        } catch (IOException e) {
            Log.w("ReportStore", "Could not persist event of session " + sessionId, e);
        }
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void writeText(File file, String text) throws IOException {
        // Creates the reports or priority folder on the first write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
