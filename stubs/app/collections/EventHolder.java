// Stand-in for the ad SDK's event holder: carries an event payload.
package app.collections;

public class EventHolder {

    public Object payload;
}
