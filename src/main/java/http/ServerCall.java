/*
 * Turns a service hub and a request hub into a Call: each send builds a fresh OkHttp call, and the
 * answer is wrapped in a Response whose body is converted only for 2xx codes.
 */
package http;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.support.ViewBinderHub;
import okhttp3.ResponseBody;
import rest.BodyConverter;

/**
 * Sends a kind-1 request through the CallProvider of the kind-3 service hub; a 2xx body goes through
 * the converter. enqueue answers on the hub's callback executor.
 */
public final class ServerCall<T> implements Call<T> {
    private final ViewBinderHub service;
    private final ViewBinderHub request;
    private final BodyConverter<ResponseBody, T> converter;

    public ServerCall(ViewBinderHub service, ViewBinderHub request, BodyConverter<ResponseBody, T> converter) {
        this.service = service;
        this.request = request;
        this.converter = converter;
    }

    private okhttp3.Call rawCall() {
        // Builds a new OkHttp call on each invocation, so the same ServerCall can be enqueued or
        // executed again.
        return ((CallProvider) service.second).newCall(request.buildRequest().build());
    }

    private Response<T> parse(okhttp3.Response raw) throws IOException {
        // The body is closed after conversion, and also for non-2xx answers, whose body stays
        // unread and null.
        try (ResponseBody body = raw.body()) {
            return new Response<>(raw, raw.isSuccessful() ? converter.convert(body) : null);
        }
    }

    @Override
    public void enqueue(Callback<T> callback) {
        Executor executor = (Executor) service.sixth;
        rawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                try {
                    // Conversion runs on OkHttp's thread before the callback is posted, so a
                    // conversion error becomes onFailure, not onResponse.
                    Response<T> response = parse(raw);
                    executor.execute(() -> callback.onResponse(ServerCall.this, response));
                } catch (IOException | RuntimeException e) {
                    fail(e);
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                fail(e);
            }

            private void fail(Exception e) {
                executor.execute(() -> callback.onFailure(ServerCall.this, e));
            }
        });
    }

    @Override
    public Response<T> execute() throws IOException {
        // Runs on the calling thread and returns without going through the callback executor.
        return parse(rawCall().execute());
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
