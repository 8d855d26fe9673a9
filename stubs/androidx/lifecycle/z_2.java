// Stand-in for the lifecycle object an a0_2 owner returns (ViewModelStore or Lifecycle; not identifiable).
package androidx.lifecycle;

public class z_2 {
}
