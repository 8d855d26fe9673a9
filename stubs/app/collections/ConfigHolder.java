// Stand-in for the ad SDK's configuration holder: config -> info -> string value.
package app.collections;

public class ConfigHolder {

    public ConfigHolder.Config config;

    public static class Config {
        public ConfigHolder.Info info;
    }

    public static class Info {
        public String value;
    }
}
