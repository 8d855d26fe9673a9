// Stand-in for an ad SDK class whose static field is read only to initialise the class.
package app.collections;

public final class pf2 {

    public static int Y = 0;
}
