package app.ads.callbacks;

import android.view.MotionEvent;

import com.google.android.gms.common.api.ApiException;

import java.util.Objects;

import app.collections.MessageBuilder;
import app.collections.Message;
import app.collections.MessageHolder;
import app.collections.MessageEditor;
import app.collections.ConfigHolder;
import app.collections.ValueCallback;
import app.collections.EventHolder;
import app.collections.EventReporter;
import app.collections.pf2;
import app.collections.ChildMessageBuilder;
import app.collections.ChildMessage;
import app.collections.ClickSignalCollector;
import app.collections.ListenerEvent;
import app.collections.Startable;
import app.collections.EventListener;
import app.collections.ValueOwner;
import app.collections.NativeAd;
import app.collections.NativeAdViewHolder;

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
public class CallbackHolder implements ClickSignalCollector, ListenerEvent, ValueCallback, OnFailureListener, MessageEditor, Continuation {

    public Object owner;

    public CallbackHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void reportVideoClick() {
        NativeAdViewHolder source = (NativeAdViewHolder) owner;
        NativeAd target = source.nativeAd;
        // Skipped when nativeAd is null. Otherwise the call runs under target's lock.
        if (target != null) {
            synchronized (target) {
                target.clickTarget.onAssetClicked("_videoMediaView");
            }
        }
    }

    @Override
    public void deliver(Object obj) {
        EventHolder source = (EventHolder) owner;
        EventListener receiver = (EventListener) obj;
        int unused = pf2.Y;
        receiver.onEvent(source.payload);
    }

    @Override
    public void onValue(Object obj) {
        Startable value = (Startable) obj;
        // The store and the start() call happen under the ValueOwner lock, the same lock release uses to clear
        // value. Setting and clearing value are therefore serialized.
        synchronized ((ValueOwner) owner) {
            Object target = owner;
            ((ValueOwner) target).value = value;
            ((ValueOwner) target).value.start();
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
        EventReporter target = (EventReporter) owner;
        Objects.requireNonNull(target);
        // Restores the interrupt flag so code higher on this thread still sees the interruption.
        if (exc instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        target.logger.log(2025, -1L, exc);
    }

    @Override
    public void edit(MessageHolder container) {
        ConfigHolder source = (ConfigHolder) owner;
        MessageBuilder outerBuilder = container.message().toBuilder();
        ChildMessageBuilder innerBuilder = container.message().getChild().toBuilder();
        String value = source.config.info.value;
        // copyOnWrite() runs once before the first write, and clearing the flag makes later writes skip it.
        if (innerBuilder.built) {
            innerBuilder.copyOnWrite();
            innerBuilder.built = false;
        }
        ChildMessage.setValue(innerBuilder.message, value);
        if (outerBuilder.built) {
            outerBuilder.copyOnWrite();
            outerBuilder.built = false;
        }
        // The inner value is built and placed into the outer builder before that builder is handed
        // to container.setMessage.
        Message.setChild(outerBuilder.message, innerBuilder.build());
        container.setMessage(outerBuilder);
    }

    @Override
    public void recordTouch(MotionEvent motionEvent) {

    }

    @Override
    public JSONObject clickSignals() {
        // This callback has no JSON to return, and neither does moreSignals.
        return null;
    }

    @Override
    public JSONObject moreSignals() {
        return null;
    }

    @Override
    public void release()  {
        synchronized ((ValueOwner) owner) {
            ((ValueOwner) owner).value = null;
        }
    }
}
