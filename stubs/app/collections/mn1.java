// Stand-in for an ad SDK callback interface taking a flag, a context and a response.
package app.collections;

import android.content.Context;

public interface mn1 {

    void f(boolean flag, Context context, bo0 response);
}
