// Stand-in for the ad SDK's configuration holder: config -> info -> string value.
package app.collections;

public class jl1 {

    public jl1.Config b;

    public static class Config {
        public jl1.Info b;
    }

    public static class Info {
        public String b;
    }
}
