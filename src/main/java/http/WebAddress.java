package http;

import okhttp3.HttpUrl;

/** An absolute http(s) URL. */
public final class WebAddress {
    public final HttpUrl url;

    public WebAddress(HttpUrl url) {
        this.url = url;
    }

    /** The link resolved against this address, as a browser would; a relative path keeps this one's directory. */
    public WebAddress resolve(String link) {
        return new WebAddress(url.resolve(link));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
