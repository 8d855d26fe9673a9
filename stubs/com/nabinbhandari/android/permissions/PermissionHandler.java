// Stand-in for the runtime-permissions library's handler: onGranted() runs once every permission is granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Called when all requested permissions are granted. */
    public abstract void onGranted();

    /** Called when at least one permission was refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
