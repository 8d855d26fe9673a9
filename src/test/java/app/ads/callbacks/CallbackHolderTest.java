/*
 * Robolectric tests for CallbackHolder, which is built around different owner objects and forwards
 * each call to its owner. They also cover AppSetIdClient failure handling through
 * CallbackHolder.then, KotlinLanguage's contains, signature and map helpers, and
 * PreHandlerCrashHandler. A shared seen list records what each callback or handler receives, and
 * the first test compares its contents and order with the expected list.
 */
package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.editor.KotlinLanguage;

import app.collections.Message;
import app.collections.MessageHolder;
import app.collections.ConfigHolder;
import app.collections.EventHolder;
import app.collections.EventReporter;
import app.collections.ValueOwner;
import app.collections.NativeAd;
import app.collections.NativeAdViewHolder;
import app.crash.PreHandlerCrashHandler;
import appset.AppSetIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CallbackHolder's routes, KotlinLanguage's helpers and PreHandlerCrashHandler. */
@RunWith(RobolectricTestRunner.class)
public class CallbackHolderTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void callbacksReachTheirOwners() {
        NativeAdViewHolder view = new NativeAdViewHolder();
        // There is no nativeAd yet, so the call must not fail and must add nothing to seen.
        new CallbackHolder(view).reportVideoClick();
        view.nativeAd = new NativeAd();
        // clickTarget records whatever it receives; the expected list shows it gets
        // "_videoMediaView".
        view.nativeAd.clickTarget = seen::add;
        new CallbackHolder(view).reportVideoClick();

        EventHolder event = new EventHolder();
        event.payload = "payload";
        // The listener is handed the holder's payload, which supplies the second expected entry.
        new CallbackHolder(event).deliver((app.collections.EventListener) seen::add);

        ValueOwner owner = new ValueOwner();
        // Starting the Startable must set owner.value, and release must clear it back to null.
        new CallbackHolder(owner).onValue((app.collections.Startable) () -> seen.add("started"));
        assertTrue(owner.value != null);
        new CallbackHolder(owner).release();
        assertNull(owner.value);

        EventReporter reporter = new EventReporter();
        // The logger joins code, latency and error message, so the expected "2025 -1 stop" fixes
        // the code as 2025 and the latency as -1.
        reporter.logger = (code, latency, error) -> seen.add(code + " " + latency + " " + error.getMessage());
        new CallbackHolder(reporter).onFailure(new InterruptedException("stop"));
        // onFailure must set the interrupt flag again; Thread.interrupted also clears it so that
        // later tests start clean.
        assertTrue(Thread.interrupted());
        assertEquals(List.of("_videoMediaView", "payload", "started", "2025 -1 stop"), seen);

        ConfigHolder config = new ConfigHolder();
        config.config = new ConfigHolder.Config();
        config.config.info = new ConfigHolder.Info();
        config.config.info.value = "app-set-id";
        // edit must replace both the container's message and that message's child with new
        // objects, which the two assertNotSame checks confirm.
        MessageHolder container = new MessageHolder();
        Message before = container.message();
        new CallbackHolder(config).edit(container);
        assertNotSame(before, container.message());
        assertNotSame(before.getChild(), container.message().getChild());
    }

    @Test
    public void appSetIdFailuresFallBackOrBecomeMessages() {
        Task fallbackTask = Tasks.forException(new Exception("fallback"));
        AppSetIdClient client = new AppSetIdClient() {
            @Override
            public Task getAppSetIdInfo() {
                return null;
            }
        };
        client.fallback = new AppSetIdClient() {
            @Override
            public Task getAppSetIdInfo() {
                return fallbackTask;
            }
        };
        CallbackHolder holder = new CallbackHolder(client);
        // Status codes 17 and 43002 must both hand back the fallback client's task itself.
        assertSame(fallbackTask, holder.then(Tasks.forException(new ApiException(new Status(17, "x")))));
        assertSame(fallbackTask, holder.then(Tasks.forException(new ApiException(new Status(43002, "x")))));
        // Codes 15 and 43000 must become new failed tasks whose messages mention "timed out" or
        // "internal error".
        assertTrue(((Task) holder.then(Tasks.forException(new ApiException(new Status(15, "x"))))).getException().getMessage().contains("timed out"));
        assertTrue(((Task) holder.then(Tasks.forException(new ApiException(new Status(43000, "x"))))).getException().getMessage().contains("internal error"));
        // Any other status code, or an exception that is not an ApiException, must return the
        // input task unchanged.
        Task other = Tasks.forException(new ApiException(new Status(7, "x")));
        assertSame(other, holder.then(other));
        Task plain = Tasks.forException(new IllegalStateException());
        assertSame(plain, holder.then(plain));
    }

    @Test
    public void kotlinLanguageHelpers() throws Exception {
        assertTrue(KotlinLanguage.contains(new int[] {1, 2, 3}, 2));
        assertFalse(KotlinLanguage.contains(new int[0], 2));
        // null matches null through Intrinsics.areEqual.
        assertTrue(KotlinLanguage.contains(new Object[] {"a", null}, null));
        assertFalse(KotlinLanguage.contains(new Object[] {"a"}, "b"));
        // A null array counts as empty.
        assertFalse(KotlinLanguage.contains(null, "a"));

        // A null provider lets the platform choose one; that provider is then passed back in
        // explicitly and must be kept.
        Signature any = (Signature) KotlinLanguage.j.getInstance("SHA256withRSA", null);
        assertEquals("SHA256withRSA", any.getAlgorithm());
        Provider provider = any.getProvider();
        assertSame(provider, ((Signature) KotlinLanguage.j.getInstance("SHA256withRSA", provider)).getProvider());
        try {
            // An anonymous Provider with no registered services cannot supply the algorithm, so
            // NoSuchAlgorithmException is expected.
            KotlinLanguage.j.getInstance("SHA256withRSA", new Provider("Empty", "1", "") { });
            fail("an empty provider has no signature");
        } catch (NoSuchAlgorithmException expected) {
        }
        assertEquals("", KotlinLanguage.j.map(new Exception()));
    }

    @Test
    public void preHandlerDoesNothingOutsideApi26To27() throws Exception {
        // Swaps in a handler that records into seen and restores the previous one in finally, so
        // other tests keep the original.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> seen.add(e));
        try {
            new PreHandlerCrashHandler().handleException(EmptyCoroutineContext.INSTANCE, new RuntimeException());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        // An empty seen list means handleException did not pass the exception on to the thread's
        // handler.
        assertTrue(seen.isEmpty());
    }
}
