package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.support.ViewBinderHub;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Gives the body converters for a type, or null when it has none for it. */
public interface BodyConverterFactory {
    BodyConverter<?, RequestBody> requestConverter(Type type);

    BodyConverter<ResponseBody, ?> responseConverter(Type type, Annotation[] annotations, ViewBinderHub service);
}
