// Stand-in for the ad SDK's click/touch signal collector interface.
package app.collections;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface ts {

    /** Records a touch. */
    void a(MotionEvent event);

    /** Click signals. */
    JSONObject b();

    /** Reports a click on the asset "_videoMediaView". */
    void c();

    /** Further signals. */
    JSONObject zza();
}
