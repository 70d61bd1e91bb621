// Stands in for the transport runtime that uploads crash reports: each sent report is written to a folder on this machine.
package transportruntime;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import crashstore.ReportStore;
import encoding.EncodingName;
import holders.MixedHolder;
import serialization.ReportJson;
import transportconfig.Destination;

public final class TransportHub {
    private static TransportHub instance;
    /** Where this hub's transports write: a folder per transport name, a file per sent report. */
    public final File folder;

    private TransportHub(File folder) {
        this.folder = folder;
    }

    /** Points the hub at this context's files folder. */
    public static void initialize(Context context) {
        instance = new TransportHub(new File(context.getFilesDir(), "transport"));
    }

    public static TransportHub instance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportHub factoryFor(Destination destination) {
        return new TransportHub(new File(new File(folder, destination.host), destination.path));
    }

    public MixedHolder transport(String name, EncodingName encoding, ReportJson transform) {
        return new MixedHolder(this, name, encoding, transform);
    }

    public synchronized void deliver(MixedHolder transport, String payload) throws IOException {
        ReportStore.writeText(new File(new File(folder, transport.name), System.nanoTime() + "." + transport.encoding.name), payload);
    }
}
