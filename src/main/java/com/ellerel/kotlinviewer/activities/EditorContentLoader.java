/*
 * Coroutine body for the main-dispatcher job launched in CodeViewerActivity.onCreate. It holds the
 * activity, reads the static cachedCode and writes it into activity.editor. Any exception on the
 * way is shown as a toast and logged instead of failing the job.
 */
package com.ellerel.kotlinviewer.activities;

import android.util.Log;

import app.util.FileNameResolver;
import app.util.ResultUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;


/**
 * Job body started when onCreate's timer finishes. It copies FileNameResolver.cachedCode into the
 * editor.
 */
@DebugMetadata(
        c = "com.ellerel.kotlinviewer.activities.CodeViewerActivity$onCreate$1$onFinish$1",
        f = "CodeViewerActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EditorContentLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CodeViewerActivity activity;

    // Ignores the scope in p1, builds a fresh loader bound to the continuation in p2, and runs the
    // body straight away, returning Unit.
    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        EditorContentLoader loader = new EditorContentLoader(activity, completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            com.blacksquircle.ui.editorkit.widget.TextProcessor contentEditor = activity.editor;
            if (contentEditor == null) {
                throw null;
            }

            String content = FileNameResolver.cachedCode;
            // A null cachedCode fails here with NullPointerException, as does a null editor above.
            // Both are caught, and a null message produces the text Error= null.
            Intrinsics.checkNotNull(content);
            contentEditor.setTextContent(content);
        } catch (Exception e) {
            app.util.ToastHelper.show(activity, Intrinsics.stringPlus("Error= ", e.getMessage()));
            Log.d("jdoe", Intrinsics.stringPlus("Error= ", e.getMessage()));
        }

        return Unit.INSTANCE;
    }

    // Arity 2 matches Function2: the scope and the continuation.
    public EditorContentLoader(CodeViewerActivity activity, Continuation<? super EditorContentLoader> completion) {
        super(2, (Continuation)completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new loader for the same activity tied to the given continuation; value is not
        // used.
        return (Continuation<Unit>) (Continuation) (new EditorContentLoader(activity, (Continuation) completion));
    }
}
