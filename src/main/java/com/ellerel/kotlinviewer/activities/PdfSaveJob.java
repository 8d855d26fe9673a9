package com.ellerel.kotlinviewer.activities;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.ResultUtils;

import app.editor.ui.PdfConvertedRunnable;

import kotlin.jvm.functions.Function2;

/**
 * Job body started by generatePdf: the editor text follows the header paragraph.
 */
@DebugMetadata(
        c = "com.ellerel.kotlinviewer.activities.CodeViewerActivity$generatePDFFromXML$1",
        f = "CodeViewerActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PdfSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final d7.a_2 document;
    public final CodeViewerActivity activity;

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation p2_1 = (Continuation) p2;
        PdfSaveJob job = new PdfSaveJob(code, document, activity, p2_1);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        f7.h_2 convertedPara = new f7.h_2(code);
        Float margin = 10.0F;
        convertedPara.g(48, margin);
        convertedPara.g(49, margin);

        document.x(convertedPara);
        // close() runs before the UI callback is posted, so the notice comes after the last write.
        // runOnUiThread is used because this body may run off the main thread.
        document.close();
        CodeViewerActivity viewerActivity = activity;
        viewerActivity.runOnUiThread(new PdfConvertedRunnable(viewerActivity));
        return Unit.INSTANCE;
    }

    public PdfSaveJob(String code, d7.a_2 document, CodeViewerActivity activity, Continuation<? super PdfSaveJob> completion) {
        super(2, (Continuation) completion);
        this.code = code;
        this.document = document;
        this.activity = activity;
    }

    // Each run gets a fresh job holding the same three fields.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new PdfSaveJob(code, document, activity, (Continuation) completion));
    }
}
