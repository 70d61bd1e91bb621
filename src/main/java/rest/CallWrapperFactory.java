package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Gives the call wrapper for a service method's return type, or null when it does not handle that type. */
public interface CallWrapperFactory {
    CallWrapper wrap(Type returnType, Annotation[] annotations);

    /** The type argument T of a return type rawType<T>, or null for any other return type. */
    static Type responseType(Type returnType, Class<?> rawType) {
        return returnType instanceof ParameterizedType && ((ParameterizedType) returnType).getRawType() == rawType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : null;
    }
}
