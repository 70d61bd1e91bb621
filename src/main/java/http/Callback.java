package http;

/** Gets the answer of a Call: any HTTP answer, or the failure when no answer came. */
public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable error);
}
