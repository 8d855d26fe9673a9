// Stand-in for the runtime-permissions library: checks the permissions and asks the user for the missing ones.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Permissions {
    private static final AtomicInteger nextKey = new AtomicInteger();

    /**
     * Runs handler.onGranted() when every permission is granted, asking for the missing ones first.
     * The rationale and options are not used.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof ComponentActivity) {
            Request request = new Request(context, missing, handler);
            request.launcher = ((ComponentActivity) context).getActivityResultRegistry().register(
                    "permissions#" + nextKey.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), request);
            request.launcher.launch(missing.toArray(new String[0]));
        } else {
            // A context that is not a ComponentActivity counts as denied here, while the library
            // asks through its own activity from any context.
            handler.onDenied(context, missing);
        }
    }

    /** One permission request: hands the user's answer to the handler, then unregisters. */
    private static final class Request implements ActivityResultCallback<Map<String, Boolean>> {
        private final Context context;
        private final ArrayList<String> missing;
        private final PermissionHandler handler;
        ActivityResultLauncher<String[]> launcher;

        Request(Context context, ArrayList<String> missing, PermissionHandler handler) {
            this.context = context;
            this.missing = missing;
            this.handler = handler;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> result) {
            launcher.unregister();
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : missing) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(context, denied);
            }
        }
    }
}
