package holders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

import encoding.EncodingName;
import serialization.ReportJson;
import transportruntime.TransportHub;
import utilities.OptionPanelBinding;

/**
 * Either the actions section, which also keeps its two buttons, or a named transport of the hub
 * (then the view slots are null).
 */
public final class MixedHolder extends OptionPanelBinding {
    public Button first;
    public Button second;
    public TransportHub hub;
    public String name;
    public EncodingName encoding;
    public ReportJson transform;

    public MixedHolder(RelativeLayout root, ImageView heading, Button first, Button second, View body) {
        super(root, heading, body);
        this.first = first;
        this.second = second;
    }

    public MixedHolder(TransportHub hub, String name, EncodingName encoding, ReportJson transform) {
        super(null, null, null);
        this.hub = hub;
        this.name = name;
        this.encoding = encoding;
        this.transform = transform;
    }

    /** Encodes the report with the transform and hands it to the hub. */
    public void send(Object report) throws IOException {
        hub.deliver(this, transform.toJson(report));
    }
}
