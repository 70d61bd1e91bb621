package cloudmessaging;

import android.os.Bundle;

/** A request to the messenger: its id, message kind, data and request kind. */
public final class RpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int kind;

    public RpcRequest(int id, int what, Bundle data, int kind) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.kind = kind;
    }
}
