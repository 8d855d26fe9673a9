package app.editor.ui;

import com.ellerel.kotlinviewer.activities.MainActivity;

import e3.k_2;

public final class RefreshAction extends k_2 {

    public final MainActivity activity;

    public RefreshAction(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e() {
        // When run, this only delegates to showAdAndOpenPdfFiles on the activity it was built
        // with.
        MainActivity activity = this.activity;
        activity.showAdAndOpenPdfFiles();
    }
}
