package http;

import okhttp3.RequestBody;

/** The body of a request. */
public final class RequestPayload {
    public final RequestBody body;

    public RequestPayload(RequestBody body) {
        this.body = body;
    }
}
