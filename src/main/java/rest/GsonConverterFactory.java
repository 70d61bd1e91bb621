/*
 * Serializes by the declared parameter type rather than the value's runtime class. Neither method
 * ever returns null, so this factory accepts every type it is asked about.
 */
package rest;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.support.ViewBinderHub;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Bodies as JSON through Gson; an okhttp3.RequestBody is sent as it is. */
public final class GsonConverterFactory implements BodyConverterFactory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BodyConverter<Object, RequestBody> requestConverter(Type type) {
        if (type == RequestBody.class) {
            // A ready-made RequestBody is sent as given, not wrapped as JSON text.
            return value -> (RequestBody) value;
        }
        return value -> RequestBody.create(gson.toJson(value, type), JSON);
    }

    @Override
    public BodyConverter<ResponseBody, Object> responseConverter(Type type, Annotation[] annotations, ViewBinderHub service) {
        // The body is read as a character stream, decoded with the charset its content type gives.
        return body -> gson.fromJson(body.charStream(), type);
    }
}
