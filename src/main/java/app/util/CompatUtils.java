/*
 * Gathers stateless static helpers: a runtime-permission check that also consults the matching app
 * op, and corner-treatment selection for Material shapes. Others convert between kotlin Result
 * values and coroutine completion states, or close a Closeable while attaching close failures as
 * suppressed. The rest sync elevation onto MaterialShapeDrawable backgrounds and choose a Set
 * implementation by expected size. The methods share no state, and pdfProgressDialog is a static
 * field none of them touch.
 */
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

import androidx.core.app.AppOpsManagerCompat;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import com.google.android.material.shape.CornerTreatment;

import androidx.core.view.ViewCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlin.ExceptionsKt;

public class CompatUtils {
    public static AlertDialog pdfProgressDialog;

    /**
     * Returns PERMISSION_GRANTED (0); PERMISSION_DENIED (-1) when the plain permission check fails
     * or no package can be found; or -2 when the permission is held but its app op is not
     * MODE_ALLOWED.
     */
    public static int checkPermissionOp(Context context, String permission) {
        String op;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String opPkgName = context.getPackageName();
        // The manifest-level grant is checked first, for this process's own pid and uid, so the
        // app op can only narrow a grant, never widen a denial.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED)
            return PackageManager.PERMISSION_DENIED;
        // Below API 23 no op lookup is done, so a held permission is granted outright; the same
        // happens for permissions that map to no app op.
        op = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManagerCompat.permissionToOp(permission) : null) ;
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Falls back to the first package sharing this uid; a null or empty list means denied.
        if (opPkgName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            opPkgName = packages[0];
        }
        // b is true when opPkgName is still this context's own package, which selects the direct
        // check path.
        boolean b = (uid == android.os.Process.myUid() && androidx.core.util.ObjectsCompat.equals(context.getPackageName(), opPkgName));
        int mode;
        if (b) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                // On API 29+ a missing AppOpsManager yields MODE_IGNORED and thus -2. When the op
                // is allowed for the calling uid, it is checked again for this uid with the op
                // package name, and that second mode decides.
                if ((mode = appOps == null ? AppOpsManager.MODE_IGNORED : appOps.checkOpNoThrow(op, Binder.getCallingUid(), opPkgName)) == AppOpsManager.MODE_ALLOWED) {
                    mode = appOps.checkOpNoThrow(op, uid, context.getOpPackageName());
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, opPkgName);
            }

        }
        else {
           // Otherwise the op is noted as a proxy operation for opPkgName, which records it rather
           // than only checking it.
           mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, opPkgName);
       }
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Denied by the app op
        return -2;
    }

    /**
     * Maps 0 to rounded and 1 to cut corners; any other type, negatives included, falls back to
     * rounded.
     */
    public static CornerTreatment createStrategy(int type) {
        if (type == 0) return new com.google.android.material.shape.RoundedCornerTreatment();
        if (type == 1) return new com.google.android.material.shape.CutCornerTreatment();
        return new com.google.android.material.shape.RoundedCornerTreatment();
    }

    public static final Object unwrapValue(Object obj, kotlin.coroutines.Continuation continuation) {
        Object result;
        // A CompletedExceptionally becomes a failure value carrying its cause; anything else is
        // returned unchanged.
        if (obj instanceof CompletedExceptionally) {
            result = ResultUtils.toFailure(((CompletedExceptionally)obj).cause);
        }
        else {
            result = obj;
        }
        return result;
    }

    /**
     * With th null, a close failure propagates. With th set, it is caught and passed with th to
     * ExceptionsKt.addSuppressed instead of being thrown.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (th == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ExceptionsKt.addSuppressed(th, closeFailure);
                }
            }
        } catch (Throwable thrown) {
            // A failure that escapes, such as a close failure when th is null, is rethrown
            // unchanged but unchecked via sneakyThrow, so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * A failure becomes CompletedExceptionally wrapping the throwable. A success becomes
     * CompletedWithCancellation when a callback is given, else it is returned as is.
     */
    public static final Object toResultWith(Object obj, Function1 callback) {
        Object state;
        // Only a kotlin.Result.Failure counts as failed; any other object, null included, is
        // treated as a success value.
        Throwable failure = obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
        if (failure == null) {
            if (callback != null) {
                state = new CompletedWithCancellation(obj, callback);
            } else {
                state = obj;
            }
        } else {
            state = new CompletedExceptionally(failure, false);
        }
        return state;
    }

    /**
     * Only a MaterialShapeDrawable background is updated; other backgrounds and a null background
     * are left as they are.
     */
    public static void setElevation(View view, float elevation) {
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) backgroundDrawable;
            // setElevation() runs only when the stored value actually changes.
            if (materialShapeDrawable.getElevation() != elevation) {
                materialShapeDrawable.setElevation(elevation);
            }
        }
    }

    /**
     * Sums the elevations of every View ancestor and stores the total as the drawable's parent
     * absolute elevation.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        // Runs only when the drawable has its theme elevation overlay flag set.
        if (materialShapeDrawable.isElevationOverlayEnabled()) {
            float elevation = 0.0F;
            ViewParent viewParent = view.getParent();
            // The walk stops at the first parent that is not a View, null included; ancestors with
            // elevations 2 and 4 give a total of 6.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                elevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }
            if (materialShapeDrawable.getParentAbsoluteElevation() != elevation) {
                materialShapeDrawable.setParentAbsoluteElevation(elevation);
            }
        }
    }
    /**
     * With flag false, sizes up to 256 get ArraySet and larger ones a HashSet with load factor 1.0.
     * With flag true, the threshold is 128 and the load factor 0.75.
     */
    public static Set createSet(int expectedSize, boolean flag) {
        float loadFactor;
        // true != flag simply means flag is false.
        if (true != flag) {
            loadFactor = 1.0f;
        } else {
            loadFactor = 0.75f;
        }
        // Example: expectedSize 200 gives ArraySet(200) when flag is false (200 <= 256) but
        // HashSet(200, 0.75f) when flag is true (200 > 128). A size exactly at the threshold still
        // gets an ArraySet.
        return (Set)(expectedSize <= (true != flag ? 256 : 128) ?new androidx.collection.ArraySet(expectedSize) :new HashSet(expectedSize, loadFactor));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
