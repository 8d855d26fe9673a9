package app.util;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import b0.h_2;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import k8.l_2;

import app.collections.y2_2;

import n0.e0_2;
import n0.y;

import app.tasks.j_2;
import app.tasks.k_2;

public class CompatUtils {
    public static AlertDialog dialog;

    /**
     * Returns PERMISSION_GRANTED, PERMISSION_DENIED, or -2 when the runtime check passes but the
     * app op is not allowed.
     */
    public static int checkPermissionOp(Context context, String packageName) {
        String op;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String opPkgName = context.getPackageName();
        // A failed runtime check denies without consulting app ops.
        if (context.checkPermission(packageName, pid, uid) == PackageManager.PERMISSION_DENIED)
            return PackageManager.PERMISSION_DENIED;
        // Below API 23 op is always null, so the runtime check alone decides.
        op = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? h_2.a_2.d(packageName) : null) ;
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Without a package name, the first package for this uid is used. A uid with no packages
        // is denied.
        if (opPkgName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            opPkgName = packages[0];
        }
        boolean b = (uid == android.os.Process.myUid() && m0.b_2.a(context.getPackageName(), opPkgName));
        int mode;
        if (b) {

            // On Q and later, the op is first checked for the calling uid. Only if that is allowed
            // is it checked again for this uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOps = h_2.b_2.c(context);
                if ((mode = h_2.b_2.a(appOps, op, Binder.getCallingUid(), opPkgName)) == AppOpsManager.MODE_ALLOWED) {
                    mode = h_2.b_2.a(appOps, op, uid, h_2.b_2.b(context));
                }
            } else {
                mode = h_2.a(context, op, opPkgName);
            }

        }
        else {
           mode = h_2.a(context, op, opPkgName);
       }
        // Any mode other than MODE_ALLOWED maps to -2.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Denied by the app op
        return -2;
    }

    /**
     * Any type other than 0 and 1 gets the same strategy as 0.
     */
    public static y2_2 createStrategy(int type) {
        if (type == 0) return new s5.h_2();
        if (type == 1) return new s5.d_2();
        return new s5.h_2();
    }

    public static final Object unwrapValue(Object obj, d8.d_2 continuation) {
        Object result;
        // A j_2 becomes a failure value carrying its field a; anything else is returned unchanged.
        if (obj instanceof j_2) {
            result = ResultUtils.toFailure(((j_2)obj).a);
        }
        else {
            result = obj;
        }
        return result;
    }

    /**
     * With th null, a close failure propagates. With th set, it is caught and passed with th to
     * i.c_2.a instead of being thrown.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (th == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    i.c_2.a(th, th2);
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }
    /**
     * A failure becomes j_2 wrapping the throwable. A success becomes k_2 when a callback is
     * given, else it is returned as is.
     */
    public static final Object toResultWith(Object obj, l_2 callback) {
        Object state;
        Throwable failure = b8.e_2.a(obj);
        if (failure == null) {
            if (callback != null) {
                state = new k_2(obj, callback);
            } else {
                state = obj;
            }
        } else {
            state = new j_2(failure, false, 2);
        }
        return state;
    }

    public static void setOverlayAlpha(View view, float f) {
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof s5.f_2) {
            s5.f_2 materialShapeDrawable = (s5.f_2) backgroundDrawable;
            s5.f_2.b_2 drawableState = materialShapeDrawable.j;
            // x() runs only when the stored value actually changes.
            if (drawableState.o != f) {
                drawableState.o = f;
                materialShapeDrawable.x();
            }
        }
    }

    public static void updateOffsetFromParents(View view, s5.f_2 materialShapeDrawable) {
        j5.a_2 elevationOverlayProvider = materialShapeDrawable.j.b;
        // Runs only when the provider exists and its flag a is set.
        if (elevationOverlayProvider != null && elevationOverlayProvider.a) {
            float elevation = 0.0F;
            ViewParent viewParent = view.getParent();
            // Adds one value per View ancestor. The walk stops at the first parent that is not a
            // View.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                WeakHashMap<View, e0_2> weakHashMap = y.a;
                elevation += y.i_2.i(parentView);
                viewParent = viewParent.getParent();
            }
            s5.f_2.b_2 drawableState = materialShapeDrawable.j;
            if (drawableState.n != elevation) {
                drawableState.n = elevation;
                materialShapeDrawable.x();
            }
        }
    }
    /**
     * With flag false, sizes up to 256 get r.c_2 and larger ones a HashSet with load factor 1.0.
     * With flag true, the threshold is 128 and the load factor 0.75.
     */
    public static Set createSet(int expectedSize, boolean flag) {
        float f;
        if (true != flag) {
            f = 1.0f;
        } else {
            f = 0.75f;
        }
        return (Set)(expectedSize <= (true != flag ? 256 : 128) ?new r.c_2(expectedSize) :new HashSet(expectedSize, f));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
