/*
 * Declares a single-method interface whose implementers supply a z_2 value.
 */
package androidx.lifecycle;

public interface a0_2 {
    z_2 n();
}
