// Stand-in for the ad SDK's response type, used only as a parameter type.
package app.collections;

public class bo0 {
}
