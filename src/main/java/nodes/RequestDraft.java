package nodes;

import java.util.Map;

import http.RequestPayload;
import http.WebAddress;
import okhttp3.Headers;
import okhttp3.Request;

/** A request being put together; build() gives the OkHttp request, with each tag under its class. */
public final class RequestDraft {
    public Map tags;
    public WebAddress url;
    public String method;
    public RequestPayload body;
    public Headers.Builder headers;

    public Request build() {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.build())
                .method(method, body == null ? null : body.body);
        for (Map.Entry<Class<Object>, Object> tag : ((Map<Class<Object>, Object>) tags).entrySet()) {
            builder.tag(tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
