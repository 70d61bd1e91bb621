package cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import common.ServiceMetadata;

/** Sends messaging requests to Play services for one app context. */
public final class MessagingRpc {
    public final Context context;
    public final ServiceMetadata metadata;

    public MessagingRpc(Context context) {
        this.context = context;
        metadata = new ServiceMetadata(context);
    }

    /** The legacy path: the request goes without an id. */
    public Task<Bundle> send(Bundle data) {
        return MessengerClient.of(context).send(new RpcRequest(0, 1, data, 1));
    }
}
