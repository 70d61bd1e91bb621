package com.google.android.material.appbar;

import http.ResponseFuture;
import retrofit2.HttpException;

/** Completes the future of the future call adapter with the call's outcome. */
public final class k_2 {
    private k_2() {
    }

    public static void u(ResponseFuture future, Object body) {
        future.complete(body);
    }

    public static void v(ResponseFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void w(ResponseFuture future, HttpException error) {
        future.completeExceptionally(error);
    }
}
