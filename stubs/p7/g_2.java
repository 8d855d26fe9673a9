// Stand-in for the file chooser's back-navigation setting: a single value the chooser stand-in accepts and does not read.
package p7;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
