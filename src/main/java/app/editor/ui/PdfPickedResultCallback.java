package app.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ellerel.kotlinviewer.activities.ConvertedPdfFileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PdfPickedResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ConvertedPdfFileActivity activity;

    public PdfPickedResultCallback(ConvertedPdfFileActivity convertedPdfFileActivity) {
        this.activity = convertedPdfFileActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ConvertedPdfFileActivity convertedPdfFileActivity = this.activity;
        ActivityResult result = obj;
        Intrinsics.checkNotNullParameter(convertedPdfFileActivity, "this$0");
        // A cancelled pick, or one with no intent or URI, does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    // Read access is persisted before the viewer opens the file, so the
                    // URI stays readable after a restart.
                    convertedPdfFileActivity.getContentResolver().takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    convertedPdfFileActivity.openPdfViewer(data);
                    return;
                }
                return;
            }
            return;
        }
    }
}
