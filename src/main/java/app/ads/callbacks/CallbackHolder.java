package app.ads.callbacks;

import android.view.MotionEvent;

import com.google.android.gms.common.api.ApiException;

import java.util.Objects;

import app.collections.bn;
import app.collections.cn;
import app.collections.do_;
import app.collections.hr0;
import app.collections.jl1;
import app.collections.kb1;
import app.collections.kg2;
import app.collections.nr1;
import app.collections.pf2;
import app.collections.sn;
import app.collections.tn;
import app.collections.ts;
import app.collections.vm;
import app.collections.wx0;
import app.collections.z20;
import app.collections.zk1;
import app.collections.zt0;
import app.collections.zw0;

import appset.AppSetIdClient;

import org.json.JSONObject;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Each method casts owner to a different type. The owner must match the interface the instance is
 * used through, or the cast throws ClassCastException.
 */
public class CallbackHolder implements ts, vm, kb1, OnFailureListener, hr0, Continuation {

    public Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        zw0 source = (zw0) owner;
        zt0 target = source.m;
        // Skipped when m is null. Otherwise the call runs under target's lock.
        if (target != null) {
            synchronized (target) {
                target.k.k("_videoMediaView");
            }
        }
    }

    @Override
    public void d_4(Object obj) {
        kg2 source = (kg2) owner;
        z20 receiver = (z20) obj;
        int unused = pf2.Y;
        receiver.G(source.m);
    }

    @Override
    public void e(Object obj) {
        wx0 value = (wx0) obj;
        // The store and the b() call happen under the zk1 lock, the same lock zza_2 uses to clear
        // m. Setting and clearing m are therefore serialized.
        synchronized ((zk1) owner) {
            Object target = owner;
            ((zk1) target).m = value;
            ((zk1) target).m.b();
        }
    }

    @Override
    public Object then(Task task) {
        AppSetIdClient source = (AppSetIdClient) owner;
        Task result;
        // Tasks passing isSuccessful() or isCanceled() go through unchanged. Non-ApiException failures also go through
        // unchanged.
        if (task.isSuccessful() || task.isCanceled()) {
            result = task;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                // Status codes 43001 to 43003 and 17 fall back to source.fallback.getAppSetIdInfo(). Code 43000 becomes
                // the internal-error failure and 15 the timeout failure. Any other code passes the
                // task through.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    result = source.fallback.getAppSetIdInfo();
                } else {
                    if (statusCode == 43000) {
                        result = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else {
                        if (statusCode != 15) {
                            result = task;
                        } else {
                            result = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    }
                }
            } else {
                result = task;
            }
        }

        return result;
    }

    @Override
    public void onFailure(Exception exc) {
        nr1 target = (nr1) owner;
        Objects.requireNonNull(target);
        // Restores the interrupt flag so code higher on this thread still sees the interruption.
        if (exc instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        target.c.c(2025, -1L, exc);
    }

    @Override
    public void h(do_ container) {
        jl1 source = (jl1) owner;
        bn outerBuilder = (bn) container.m().s();
        sn innerBuilder = (sn) container.m().y().s();
        String value = source.b.b.b;
        // l() runs once before the first write, and clearing the flag makes later writes skip it.
        if (innerBuilder.l) {
            innerBuilder.l();
            innerBuilder.l = false;
        }
        tn.y((tn) innerBuilder.k, value);
        if (outerBuilder.l) {
            outerBuilder.l();
            outerBuilder.l = false;
        }
        // The inner value is built and placed into the outer builder before that builder is handed
        // to container.n.
        cn.A((cn) outerBuilder.k, (tn) innerBuilder.j());
        container.n(outerBuilder);
    }

    @Override
    public void a(MotionEvent motionEvent) {

    }

    @Override
    public JSONObject b() {
        // This callback has no JSON to return, and neither does zza.
        return null;
    }

    @Override
    public JSONObject zza() {
        return null;
    }

    @Override
    public void zza_2()  {
        synchronized ((zk1) owner) {
            ((zk1) owner).m = null;
        }
    }
}
