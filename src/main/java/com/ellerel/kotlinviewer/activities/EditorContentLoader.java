package com.ellerel.kotlinviewer.activities;

import android.util.Log;

import app.util.FileNameResolver;
import app.util.ResultUtils;

import b8.i_2;

import d8.d_2;

import f8.e_2;
import f8.h_2;

import k8.p_2;

import l8.Intrinsics;

import app.tasks.w_2;

/**
 * Job body started when onCreate's timer finishes. It copies FileNameResolver.cachedKey into the
 * editor.
 */
@e_2(
        c = "com.ellerel.kotlinviewer.activities.CodeViewerActivity$onCreate$1$onFinish$1",
        f = "CodeViewerActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EditorContentLoader extends h_2 implements p_2 {
    public final CodeViewerActivity activity;

    @Override
    public Object e(Object p1, Object p2) {
        w_2 scope = (w_2) p1;
        d_2 p2_1 = (d_2) p2;
        EditorContentLoader loader = new EditorContentLoader(activity, p2_1);
        i_2 unit = i_2.a;
        loader.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        ResultUtils.throwOnFailure(result);
        try {
            // A null editor throws NullPointerException here, and the catch below turns it into a
            // shown and logged message.
            k2.a_2 contentEditor = activity.editor;
            if (contentEditor == null) {
                throw null;
            }

            String content = FileNameResolver.cachedKey;
            Intrinsics.b(content);
            contentEditor.setTextContent(content);
        } catch (Exception e) {
            a0.a_2.b(activity, Intrinsics.g("Error= ", e.getMessage()));
            Log.d("jdoe", Intrinsics.g("Error= ", e.getMessage()));
        }

        return i_2.a;
    }

    public EditorContentLoader(CodeViewerActivity activity, d_2<? super EditorContentLoader> completion) {
        super(2, (d_2)completion);
        this.activity = activity;
    }

    @Override
    public final d_2<i_2> a(Object value, d_2<?> completion) {
        return (d_2<i_2>) (d_2) (new EditorContentLoader(activity, (d_2) completion));
    }
}
