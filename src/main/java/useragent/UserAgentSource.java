package useragent;

import android.text.TextUtils;

/** The client libraries in use, as "name/version" words. */
public final class UserAgentSource {
    private final String agent;

    public UserAgentSource(String... libraries) {
        agent = TextUtils.join(" ", libraries);
    }

    public String userAgent() {
        return agent;
    }
}
