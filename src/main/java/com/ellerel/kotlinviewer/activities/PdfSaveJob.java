/*
 * Finishes a PDF begun in CodeViewerActivity.generatePdf. It appends the code text below the
 * header paragraph, closes the document, and hands control back to the UI thread. It runs on the
 * default background dispatcher, so its only UI work goes through runOnUiThread.
 */
package com.ellerel.kotlinviewer.activities;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.ResultUtils;

import app.editor.ui.PdfConvertedRunnable;

import kotlin.jvm.functions.Function2;

import pdf.layout.Document;
import pdf.layout.Paragraph;
import pdf.layout.Property;

/**
 * Job body started by generatePdf. The field named code receives the editor text there, so the
 * code, not the file name, follows the header paragraph.
 */
@DebugMetadata(
        c = "com.ellerel.kotlinviewer.activities.CodeViewerActivity$generatePDFFromXML$1",
        f = "CodeViewerActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PdfSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    // Layout document already opened on the target file and holding the header; this job is what
    // closes it.
    public final Document document;
    public final CodeViewerActivity activity;

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        // Ignores the scope in p1, builds a fresh job bound to the continuation in p2, and runs
        // the body straight away.
        PdfSaveJob job = new PdfSaveJob(code, document, activity, completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // All of the code becomes one paragraph with padding 10 on the left and right; unlike the
        // header, it gets no font or size of its own.
        Paragraph convertedPara = new Paragraph(code);
        Float margin = 10.0F;
        convertedPara.setProperty(Property.PADDING_LEFT, margin);
        convertedPara.setProperty(Property.PADDING_RIGHT, margin);

        document.add(convertedPara);
        // close comes after add, since the document takes no more content once closed.
        document.close();
        CodeViewerActivity viewerActivity = activity;
        // PdfConvertedRunnable is posted to the main thread because this job runs on a background
        // dispatcher.
        viewerActivity.runOnUiThread(new PdfConvertedRunnable(viewerActivity));
        return Unit.INSTANCE;
    }

    public PdfSaveJob(String code, Document document, CodeViewerActivity activity, Continuation<? super PdfSaveJob> completion) {
        // Arity 2 for scope and continuation; generatePdf passes a null completion.
        super(2, (Continuation) completion);
        this.code = code;
        this.document = document;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new job with the same code, document and activity, tied to the given
        // continuation; value is not used.
        return (Continuation<Unit>) (Continuation) (new PdfSaveJob(code, document, activity, (Continuation) completion));
    }
}
