package app.crash;

import app.tasks.b0_2;
import app.tasks.y;
import app.tasks.y0_2;

/**
 * Abstract base. Neither constructor adds any state of its own.
 */
public abstract class BaseCrashHandler extends y0_2 implements b0_2 {
    public BaseCrashHandler() {
    }

    public BaseCrashHandler(y source) {
    }
}
