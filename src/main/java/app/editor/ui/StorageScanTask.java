package app.editor.ui;

import android.os.Environment;

import com.ellerel.kotlinviewer.activities.MainActivity;

import e3.k_2;
import p7.h_2;
import p7.j_2;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class StorageScanTask extends k_2 {
    public final MainActivity activity;

    public StorageScanTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e() {
        // Builds a chooser rooted at external storage and sends the picked path to
        // FileSelectionListener. Its listener and flags are set before a() and d() are called.
        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        h_2 chooser = new h_2(activity);
        chooser.g(Environment.getExternalStorageDirectory().getAbsolutePath());
        chooser.g(Intrinsics.stringPlus(Environment.getExternalStorageDirectory().getAbsolutePath(), "/"));
        chooser.f(false, false, "kt");
        chooser.C = true;
        chooser.D = true;
        chooser.F = j_2.b;
        chooser.u = new FileSelectionListener(activity);
        chooser.a();
        chooser.d();
    }
}
