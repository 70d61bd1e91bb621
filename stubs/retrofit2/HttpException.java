// Stands in for Retrofit's HttpException: a non-2xx HTTP answer as an exception.
package retrofit2;

import http.Response;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.rawResponse.message());
        code = response.code();
    }

    public int code() {
        return code;
    }
}
