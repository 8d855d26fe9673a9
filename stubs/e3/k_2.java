// Stand-in for the runtime-permissions library's handler: e() runs once every permission is granted.
package e3;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class k_2 {

    /** Called when all requested permissions are granted. */
    public abstract void e();

    /** Called when at least one permission was refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
