package http;

import java.io.IOException;

/** One request to the server; enqueue answers on the client's callback executor. */
public interface Call<T> {
    void enqueue(Callback<T> callback);

    Response<T> execute() throws IOException;
}
