/*
 * Handles only ResponseFuture<T> return types; other types get null. Each adapt makes a new
 * future, enqueues the call with a MultiCallback of kind 4 holding it, and returns the future
 * before any answer arrives.
 */
package rest;

import com.google.android.material.navigationrail.MultiCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.ResponseFuture;

/** For methods returning http.ResponseFuture: enqueues the call and gives the future its answer completes. */
public final class FutureCallWrapperFactory implements CallWrapperFactory {
    @Override
    public CallWrapper wrap(Type returnType, Annotation[] annotations) {
        Type responseType = CallWrapperFactory.responseType(returnType, ResponseFuture.class);
        return responseType == null ? null : new CallWrapper(responseType, call -> {
            ResponseFuture<Object> future = new ResponseFuture<>();
            call.enqueue(new MultiCallback(future, 4));
            return future;
        });
    }
}
