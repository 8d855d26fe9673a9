// Stand-in for the ad SDK's event holder: carries an event payload.
package app.collections;

public class kg2 {

    public Object m;
}
