package http;

/** An HTTP answer: the raw OkHttp response and, for a 2xx answer, the converted body. */
public final class Response<T> {
    public final okhttp3.Response rawResponse;
    public final T body;

    public Response(okhttp3.Response rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    public int code() {
        return rawResponse.code();
    }
}
