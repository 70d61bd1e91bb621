package http;

import java.util.concurrent.CompletableFuture;

/** The body of a call's 2xx answer, to come; a non-2xx answer or no answer completes it exceptionally. */
public class ResponseFuture<T> extends CompletableFuture<T> {
}
