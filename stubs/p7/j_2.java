// Stand-in for the file chooser's back-navigation setting: a single value the chooser stand-in accepts and does not read.
package p7;

public final class j_2 {
    public static final j_2 b = new j_2();

    private j_2() {
    }
}
