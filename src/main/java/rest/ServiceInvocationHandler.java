/*
 * Serves as the handler of a dynamic proxy for a service interface, reading the method's
 * annotations again on every call. The service hub first validates the method. The verb annotation
 * then gives the verb and path template, and annotated arguments fill in path, query, header and
 * body. The path is resolved against the hub's base address and the queries are appended. The call
 * adapter the hub picks wraps a ServerCall built with the request and the hub's response
 * converter.
 */
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.support.ViewBinderHub;
import http.HeaderSet;
import http.RequestPayload;
import http.ServerCall;
import http.WebAddress;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import tuples.Duo;

/**
 * Turns a call of a service interface method into a kind-1 request of the kind-3 service hub and
 * an http.Call, adapted to the method's return type. The request is tagged with the method.
 */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final ViewBinderHub service;
    private final Class<?> api;

    public ServiceInvocationHandler(ViewBinderHub service, Class<?> api) {
        this.service = service;
        this.api = api;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString run on the handler itself, so they never become
            // requests.
            return method.invoke(this, args);
        }
        Annotation[] annotations = method.getAnnotations();
        Type returnType = method.getGenericReturnType();
        service.validateServiceMethod(returnType, annotations);
        String httpMethod = null;
        String path = null;
        // When a method has more than one verb annotation, the last one in getAnnotations order
        // wins.
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                httpMethod = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                httpMethod = "POST";
                path = ((POST) annotation).value();
            } else if (annotation instanceof DELETE) {
                httpMethod = "DELETE";
                path = ((DELETE) annotation).value();
            }
        }
        if (httpMethod == null) {
            // Thrown before any argument is read, so a method with no verb fails on every call.
            throw new IllegalArgumentException("No HTTP method annotation on " + api.getName() + "." + method.getName());
        }

        Headers.Builder headers = new Headers.Builder();
        List<Duo<String, String>> queries = new ArrayList<>();
        RequestBody body = null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        // args is null for a method with no parameters, hence the check.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Path) {
                    // Replaces every occurrence of {name}: "users/{id}" with id 42 becomes
                    // "users/42". Path is checked before the null test, so a null path argument is
                    // not skipped.
                    path = path.replace("{" + ((Path) annotation).value() + "}", String.valueOf(args[i]));
                } else if (args[i] == null) {
                    // A null query, header or body is left out.
                } else if (annotation instanceof Query) {
                    // Queries are kept in order and added only after the path is resolved, so
                    // HttpUrl encodes them.
                    queries.add(new Duo<>(((Query) annotation).value(), String.valueOf(args[i])));
                } else if (annotation instanceof Header) {
                    // add keeps duplicates, so two arguments with the same header name both get
                    // sent.
                    headers.add(((Header) annotation).value(), String.valueOf(args[i]));
                } else if (annotation instanceof Body) {
                    BodyConverter<Object, RequestBody> converter =
                            service.getRequestBodyConverter(parameterTypes[i], parameterAnnotations[i], annotations);
                    // With several Body parameters, the last non-null one is the body sent.
                    body = converter.convert(args[i]);
                }
            }
        }
        // The hub's third slot must hold a WebAddress; any other value throws ClassCastException
        // here.
        HttpUrl.Builder url = ((WebAddress) service.third).resolve(path).url.newBuilder();
        for (Duo<String, String> query : queries) {
            url.addQueryParameter(query.first, query.second);
        }

        CallWrapper wrapper = service.getCallAdapter(returnType, annotations);
        // Tags are keyed by class, so a later tag of the same class would replace this one.
        Map<Class<?>, Object> tags = new LinkedHashMap<>();
        tags.put(Method.class, method);
        ViewBinderHub request = new ViewBinderHub(new WebAddress(url.build()), httpMethod,
                new HeaderSet(headers.build()), body == null ? null : new RequestPayload(body), tags);
        return wrapper.adapt(new ServerCall<>(service, request,
                service.getResponseBodyConverter(wrapper.responseType, annotations)));
    }
}
