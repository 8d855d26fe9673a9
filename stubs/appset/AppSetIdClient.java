// Stand-in for Play services' app-set-ID client: requests the app-set-ID info, with a fallback client.
package appset;

import com.google.android.gms.tasks.Task;

public abstract class AppSetIdClient {

    /** The fallback client. */
    public AppSetIdClient fallback;

    /** Requests the app-set-ID info. */
    public abstract Task getAppSetIdInfo();
}
