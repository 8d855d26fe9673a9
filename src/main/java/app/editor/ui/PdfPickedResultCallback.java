package app.editor.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;

public final class PdfPickedResultCallback implements b_2 {
    public final ConvertedPdfFileActivity activity;

    public PdfPickedResultCallback(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void a(Object obj) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        a_2 result = (a_2) obj;
        int i = ConvertedPdfFileActivity.defaultValue;
        l8.g_2.e(convertedPdfFileActivity, "this$0");
        // -1 is RESULT_OK. A cancelled pick, or one with no intent or URI, does nothing.
        if (result.j == -1) {
            Intent intent = result.k;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // Read access (flag 1) is persisted before the viewer opens the file, so the
                    // URI stays readable after a restart.
                    convertedPdfFileActivity.getContentResolver().takePersistableUriPermission(data, 1);
                    convertedPdfFileActivity.openPdfViewer(data);
                    return;
                }
                return;
            }
            return;
        }
    }
}
