package files;

import java.io.File;

/** The folder crash files live in, and the on-demand upload rate per minute. */
public final class SettingsProvider {
    public final File root;
    private final int onDemandRate;

    public SettingsProvider(File root, int onDemandRate) {
        this.root = root;
        this.onDemandRate = onDemandRate;
    }

    /** The current on-demand upload rate per minute, which bounds the on-demand send queue. */
    public int currentSettings() {
        return onDemandRate;
    }
}
