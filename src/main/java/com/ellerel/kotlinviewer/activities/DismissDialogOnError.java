/*
 * Completion callback for the job that fills the editor in CodeViewerActivity.onCreate. It shares
 * the static ResultUtils.loadingDialog with the code that creates that dialog.
 */
package com.ellerel.kotlinviewer.activities;

import app.util.ResultUtils;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, stateless handler for the content job. It ignores the Throwable and dismisses
 * ResultUtils.loadingDialog if it is showing.
 */
public final class DismissDialogOnError extends Lambda implements Function1 {
    public static final DismissDialogOnError INSTANCE = new DismissDialogOnError();

    @Override
    public Object invoke(Object o) {
        Dialog dialog = ResultUtils.loadingDialog;
        if(dialog != null) {
            Boolean show = dialog.isShowing();
            Intrinsics.checkNotNull(show);
            if(show) {
                try {
                    Dialog mDialog = ResultUtils.loadingDialog;
                    if(mDialog != null)
                        mDialog.dismiss();
                }catch (Exception e) {
                }
                // The field is cleared only after a showing dialog is dismissed; one already
                // hidden stays referenced until the next onCreate checks it.
                ResultUtils.loadingDialog = null;

            }
        }
        return Unit.INSTANCE;
    }

    public DismissDialogOnError() {
        // Arity 1 matches Function1, which takes the completion cause.
        super(1);
    }
}
