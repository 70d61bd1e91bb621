/*
 * Wraps OkHttp headers, exposing their count, a builder to derive changed headers, and iteration
 * as name-value pairs.
 */
package http;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;
import tuples.Duo;

/** The headers of a request, in order, as (name, value) pairs. */
public final class HeaderSet implements Iterable<Duo<String, String>> {
    private final Headers headers;

    public HeaderSet(Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public Headers.Builder newBuilder() {
        return headers.newBuilder();
    }

    @Override
    public Iterator<Duo<String, String>> iterator() {
        // Each call copies the headers into a new list, so a repeated name gives one pair per
        // value, in order.
        List<Duo<String, String>> pairs = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            pairs.add(new Duo<>(headers.name(i), headers.value(i)));
        }
        return pairs.iterator();
    }
}
