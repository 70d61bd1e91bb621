package config;

/** The app's config as the server sends it; only the basic section is read. */
public class ConfigModel {
    private BasicConfig basic;

    public BasicConfig getBasic() {
        return basic;
    }
}
