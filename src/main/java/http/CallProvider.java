package http;

import okhttp3.Request;

/** Makes the OkHttp call that sends a request, such as OkHttpClient::newCall. */
public interface CallProvider {
    okhttp3.Call newCall(Request request);
}
