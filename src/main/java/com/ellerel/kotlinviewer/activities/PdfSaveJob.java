package com.ellerel.kotlinviewer.activities;

import b8.i_2;

import d8.d_2;

import f8.e_2;
import f8.h_2;

import app.util.ResultUtils;

import app.editor.ui.PdfConvertedRunnable;

import k8.p_2;

/**
 * Job body started by generatePdf. The field named title receives the editor text there, so the
 * code, not the file name, follows the header paragraph.
 */
@e_2(
        c = "com.ellerel.kotlinviewer.activities.CodeViewerActivity$generatePDFFromXML$1",
        f = "CodeViewerActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PdfSaveJob extends h_2 implements p_2 {
    public final String title;
    public final d7.a_2 document;
    public final CodeViewerActivity activity;

    @Override
    public Object e(Object p1, Object p2) {
        d_2 p2_1 = (d_2) p2;
        PdfSaveJob job = new PdfSaveJob(title, document, activity, p2_1);
        i_2 unit = i_2.a;
        job.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        ResultUtils.throwOnFailure(result);
        f7.h_2 convertedPara = new f7.h_2(title);
        Float margin = 10.0F;
        convertedPara.g(48, margin);
        convertedPara.g(49, margin);

        document.x(convertedPara);
        // close() runs before the UI callback is posted, so the notice comes after the last write.
        // runOnUiThread is used because this body may run off the main thread.
        document.close();
        CodeViewerActivity viewerActivity = activity;
        viewerActivity.runOnUiThread(new PdfConvertedRunnable(viewerActivity));
        return i_2.a;
    }

    public PdfSaveJob(String title, d7.a_2 document, CodeViewerActivity activity, d_2<? super PdfSaveJob> completion) {
        super(2, (d_2)completion);
        this.title = title;
        this.document = document;
        this.activity = activity;
    }

    // Each run gets a fresh job holding the same three fields.
    @Override
    public final d_2<i_2> a(Object value, d_2<?> completion) {
        return (d_2<i_2>) (d_2) (new PdfSaveJob(title, document, activity, (d_2) completion));
    }
}
