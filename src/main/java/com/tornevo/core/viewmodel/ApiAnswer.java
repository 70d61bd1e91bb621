package com.tornevo.core.viewmodel;

import java.util.function.Consumer;

import http.Call;
import http.Callback;
import http.Response;

/** Hands a call's body to the receiver, or null for a non-2xx answer or no answer at all. */
final class ApiAnswer {
    private ApiAnswer() {
    }

    static <T> void enqueue(Call<T> call, Consumer<T> receiver) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                receiver.accept(response.isSuccessful() ? response.body : null);
            }

            @Override
            public void onFailure(Call<T> c, Throwable error) {
                receiver.accept(null);
            }
        });
    }
}
