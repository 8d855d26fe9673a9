// Stand-in for the ad SDK's click/touch signal collector interface.
package app.collections;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface ClickSignalCollector {

    void recordTouch(MotionEvent event);

    JSONObject clickSignals();

    /** Reports a click on the asset "_videoMediaView". */
    void reportVideoClick();

    JSONObject moreSignals();
}
