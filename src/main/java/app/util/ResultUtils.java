/*
 * Bundles static helpers for kotlin Result values and Readers with a stateless callback object,
 * INSTANCE. As a FutureCallback it destroys each successful value and ignores failures; as an
 * EventApplier it casts each event to q_2.a_2 and calls a(). The static helpers wrap a throwable
 * as a Result failure, read a Reader to its end, and rethrow a stored failure.
 */
package app.util;

import e3.q_2;

import java.io.Reader;
import java.io.StringWriter;

import app.collections.EventApplier;
import app.collections.FutureCallback;
import app.collections.Destroyable;
import android.app.Dialog;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;

public class ResultUtils implements FutureCallback, EventApplier {
    public static Dialog loadingDialog;

    @Override
    public void apply(Object obj) {
        q_2.a_2 target = (q_2.a_2)obj;
        target.a();
    }

    @Override
    public void onSuccess(Object obj) {
        // A value that is not a Destroyable throws ClassCastException here.
        Destroyable target = (Destroyable)obj;
        target.destroy();
    }

    @Override
    public void onFailure(Throwable th) {
    }

    public static final ResultUtils INSTANCE = new ResultUtils();

    public static final Object toFailure(Throwable th) {
        // A null throwable is rejected before wrapping.
        Intrinsics.checkNotNullParameter(th, "exception");
        return new kotlin.Result.Failure(th);
    }

    /**
     * Reads in DEFAULT_BUFFER_SIZE chunks until read returns -1; the reader is not closed here,
     * and an IOException is rethrown unchecked.
     */
    public static final String readAll(Reader reader) {
        try {
            StringWriter buffer = new StringWriter();
            char[] chars = new char[ConstantsKt.DEFAULT_BUFFER_SIZE];
            for (int read = reader.read(chars); read >= 0; read = reader.read(chars)) {
                buffer.write(chars, 0, read);
            }
            String res = buffer.toString();
            Intrinsics.checkNotNullExpressionValue(res, "buffer.toString()");
            return res;
        }
        catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final void throwOnFailure(Object obj) {
        try {
            // The stored exception itself is thrown, and the catch only rethrows it unchecked;
            // success values, null included, return quietly.
            if (obj instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ResultUtils() {

    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
