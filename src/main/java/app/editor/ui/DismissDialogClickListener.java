/*
 * Click handler that closes the given alert dialog; checkNotNullParameter throws if the dialog
 * reference is null, before dismiss() is reached.
 */
package app.editor.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
