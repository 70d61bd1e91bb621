package rest;

import java.io.IOException;

/** Converts a request value to a request body, or a response body to a value. */
public interface BodyConverter<F, T> {
    T convert(F value) throws IOException;
}
