package app.editor.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final b_2 dialog;

    public DismissDialogClickListener(b_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        b_2 alertDialog = this.dialog;
        int i = CodeViewerActivity.DEFAULT_INT;
        l8.g_2.e(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
