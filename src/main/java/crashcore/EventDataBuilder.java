package crashcore;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import crashreport.CustomAttribute;
import crashreport.ExceptionInfo;
import crashreport.SignalInfo;
import files.SettingsProvider;
import ids.IdSource;
import nodes.ThrowableNode;
import utilities.SharedHandler;

/** Makes the parts of a crash event: frames, the exception chain, binaries and device state. */
public final class EventDataBuilder {
    public final Context context;
    public final SharedHandler trimmer;
    private final IdSource ids;

    public EventDataBuilder(Context context, InstallIdSource installIds, IdSource ids, SharedHandler trimmer, SettingsProvider files) {
        this.context = context;
        this.ids = ids;
        this.trimmer = trimmer;
    }

    public static List<Frame> threadFrames(StackTraceElement[] elements, int importance) {
        List<Frame> frames = new ArrayList<>();
        for (StackTraceElement element : elements) {
            frames.add(new Frame(element, importance));
        }
        return Collections.unmodifiableList(frames);
    }

    /** The exception of the node and its causes, at most eight deep. */
    public static ExceptionInfo exceptionOf(ThrowableNode node, int depth) {
        return new ExceptionInfo(node.className, node.message, threadFrames(node.frames, 4),
                node.cause != null && depth < 7 ? exceptionOf(node.cause, depth + 1) : null);
    }

    /** A Java crash raises no native signal. */
    public static SignalInfo signal() {
        return new SignalInfo("0", "0", 0);
    }

    /** The app's own binary: its package name and build id. */
    public List<CustomAttribute> binaries() {
        return Collections.singletonList(new CustomAttribute(context.getPackageName(), ids.buildId));
    }

    public Device deviceFor(int orientation) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        StatFs disk = new StatFs(Environment.getDataDirectory().getPath());
        Device device = new Device();
        device.orientation = orientation;
        device.ramUsed = memory.totalMem - memory.availMem;
        device.diskUsed = disk.getTotalBytes() - disk.getAvailableBytes();
        return device;
    }

    public static final class Frame {
        public final String symbol;
        public final String file;
        public final int line;
        public final int importance;

        Frame(StackTraceElement element, int importance) {
            symbol = element.getClassName() + "." + element.getMethodName();
            file = element.getFileName();
            line = element.getLineNumber();
            this.importance = importance;
        }
    }

    /** The device at an event: orientation and bytes of memory and internal storage in use. */
    public static final class Device {
        public int orientation;
        public long ramUsed;
        public long diskUsed;
    }
}
