package rest;

import java.lang.reflect.Type;
import java.util.function.Function;

import http.Call;

/** Adapts a service method's http.Call to the method's return type; responseType is the body's type. */
public final class CallWrapper {
    public final Type responseType;
    private final Function<Call<?>, Object> adapter;

    public CallWrapper(Type responseType, Function<Call<?>, Object> adapter) {
        this.responseType = responseType;
        this.adapter = adapter;
    }

    public Object adapt(Call<?> call) {
        return adapter.apply(call);
    }
}
