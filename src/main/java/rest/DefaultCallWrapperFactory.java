/*
 * Handles only Call<T> return types, with T as the body type. The call is returned unchanged for
 * the caller to run.
 */
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import http.Call;

/** For methods returning http.Call: the call as it is. */
public final class DefaultCallWrapperFactory implements CallWrapperFactory {
    @Override
    public CallWrapper wrap(Type returnType, Annotation[] annotations) {
        Type responseType = CallWrapperFactory.responseType(returnType, Call.class);
        return responseType == null ? null : new CallWrapper(responseType, call -> call);
    }
}
