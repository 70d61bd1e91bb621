package remoteconfig;

import java.util.Map;

/** A fetched remote config: its values by key. */
public class ConfigResult {
    public Map<String, String> entries;
}
