/*
 * Saves the editor's text as a code file in a documents subfolder named after the app, under
 * "Kotlin Edited Files". The file name and extension come from static values cached in
 * FileNameResolver, so those must be set before a save. Success and I/O failures are reported as
 * toasts; any other throwable is rethrown unchanged.
 */
package app.editor.ui;

import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.ellerel.kotlinviewer.R;
import com.ellerel.kotlinviewer.activities.CodeViewerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.FileNameResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class SaveToFileClickListener implements View.OnClickListener {
    public final CodeViewerActivity activity;

    public SaveToFileClickListener(CodeViewerActivity codeViewerActivity) {
        this.activity = codeViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            CodeViewerActivity codeViewerActivity = this.activity;
            Intrinsics.checkNotNullParameter(codeViewerActivity, "this$0");

            File folder;
            // From API 29 the folder lives under the app's own external files Documents directory;
            // below that it is under the shared public Documents directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                folder = new File(String.valueOf(codeViewerActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)), codeViewerActivity.getString(R.string.app_name) + "/Kotlin Edited Files");
            } else {
                folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), codeViewerActivity.getString(R.string.app_name) + "/Kotlin Edited Files");
            }
            // mkdirs also creates any missing parent folders.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            Log.d("devuser", Intrinsics.stringPlus("lang extension= ", FileNameResolver.cachedExtension));
            // For cachedFileName "Main" and cachedExtension "kt" this gives Main.kt inside the
            // folder.
            File codeFile = new File(folder, FileNameResolver.cachedFileName + "." + FileNameResolver.cachedExtension);
            FileOutputStream fileOutputStream = null;
            try {
                // Opening by path truncates an existing file, so a save overwrites an earlier one
                // of the same name.
                fileOutputStream = new FileOutputStream(codeFile.getAbsolutePath());
                MultiAutoCompleteTextView codeEditor = codeViewerActivity.editor;
                if (codeEditor != null) {
                    // The text is written as UTF-8 bytes.
                    byte[] bytes = codeEditor.getText().toString().getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                    app.util.ToastHelper.show(codeViewerActivity, "File is successfully saved");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            } catch (FileNotFoundException e) {
                if (fileOutputStream != null) {
                    // close() here can itself throw IOException, which escapes to the outer catch.
                    fileOutputStream.close();
                }
                app.util.ToastHelper.show(codeViewerActivity, Intrinsics.stringPlus("Error= ", e.getMessage()));
            } catch (IOException e) {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                app.util.ToastHelper.show(codeViewerActivity, Intrinsics.stringPlus("Error= ", e.getMessage()));
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping, so checked exceptions from close()
            // reach the caller as they are.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception (e.g. from close()) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is thrown as-is and the caller needs no throws
        // clause.
        throw (T) throwable;
    }
}
