package com.ellerel.kotlinviewer.activities;

import app.util.ResultUtils;

import android.app.Dialog;

import b8.i_2;

import k8.l_2;

import l8.Intrinsics;
import l8.h_2;

/**
 * Shared, stateless handler for the content job. It ignores the Throwable and dismisses
 * ResultUtils.handler if it is showing.
 */
public final class DismissDialogOnError extends h_2 implements l_2 {
    public static final DismissDialogOnError INSTANCE = new DismissDialogOnError();

    @Override
    public Object f(Object o) {
        Throwable p1 = (Throwable) o;
        Dialog dialog = ResultUtils.handler;
        if(dialog != null) {
            Boolean show = dialog.isShowing();
            Intrinsics.b(show);
            if(show) {
                try {
                    Dialog mDialog = ResultUtils.handler;
                    if(mDialog != null)
                        mDialog.dismiss();
                }catch (Exception e) {
                }
                // The field is cleared only after a showing dialog; a hidden one stays referenced.
                ResultUtils.handler = null;

            }
        }
        return i_2.a;
    }

    public DismissDialogOnError() {
        super(1);
    }
}
