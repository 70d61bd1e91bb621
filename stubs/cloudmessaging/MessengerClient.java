// Stands in for Play services' messenger host, which is not on this machine: it answers each request with the request's own bundle.
package cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MessengerClient {
    private static MessengerClient instance;
    /** The id of the next request; callers take it under this client's lock. */
    public int nextRequestId;

    public static synchronized MessengerClient of(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public Task<Bundle> send(RpcRequest request) {
        return Tasks.forResult(request.data);
    }
}
