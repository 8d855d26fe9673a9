// Stand-in for Play services' app-set-ID client: requests the app-set-ID info, with a fallback client.
package n4;

import v4.g_2;

public abstract class k_2 {

    /** The fallback client. */
    public k_2 b;

    /** Requests the app-set-ID info. */
    public abstract g_2 a();
}
