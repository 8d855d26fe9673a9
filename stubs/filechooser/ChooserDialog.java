// Stand-in for the file chooser dialog library: lists folders and matching files, and reports the picked file.
package filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {

    /** Receives the picked file. */
    public interface Result {
        void onChoosePath(String path, File file);
    }

    /** The title shows the current folder. */
    public boolean titleFollowsDir;
    /** A touch outside the dialog closes it. */
    public boolean cancelOnTouchOutside;
    /** Back-navigation setting; not read: Back goes up a folder and closes the dialog at the top. */
    public Object navigateUp;
    public Result chosenListener;

    private final Context context;
    private File folder = Environment.getExternalStorageDirectory();
    private boolean dirOnly;
    private boolean allowHidden;
    private String[] extensions = new String[0];
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /** Sets the start folder. A path that is not a folder resolves to its parent, else to external storage. */
    public ChooserDialog withStartFile(String start) {
        File file = new File(start);
        if (!file.isDirectory()) {
            file = file.getParentFile();
        }
        if (file == null || !file.isDirectory()) {
            file = Environment.getExternalStorageDirectory();
        }
        folder = file;
        return this;
    }

    /** Chooses what is listed: folders only, hidden entries, and the file extensions shown. */
    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... ext) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        this.extensions = ext;
        return this;
    }

    /** Builds the dialog: a list of the current folder and a Cancel button. */
    public ChooserDialog build() {
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File picked = entries.get(position);
                // A folder is only ever opened here, never returned, so with dirOnly set nothing
                // can be chosen; the real chooser lets a folder be picked in that mode.
                if (picked.isDirectory()) {
                    list(picked);
                } else {
                    dialog.dismiss();
                    chosenListener.onChoosePath(picked.getAbsolutePath(), picked);
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(listView)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                            return false;
                        }
                        File up = readableParent(folder);
                        if (up == null) {
                            return false;
                        }
                        list(up);
                        return true;
                    }
                });
        if (titleFollowsDir) {
            builder.setTitle(folder.getAbsolutePath());
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        list(folder);
        return this;
    }

    /** Shows the dialog, building it first if needed. */
    public ChooserDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        return this;
    }

    private void list(File dir) {
        folder = dir;
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isHidden() && !allowHidden) {
                    continue;
                }
                if (child.isDirectory()) {
                    folders.add(child);
                } else if (!dirOnly && hasExtension(child.getName())) {
                    files.add(child);
                }
            }
        }
        Comparator<File> byName = new Comparator<File>() {
            @Override
            public int compare(File x, File y) {
                return x.getName().compareToIgnoreCase(y.getName());
            }
        };
        Collections.sort(folders, byName);
        Collections.sort(files, byName);

        entries.clear();
        List<String> labels = new ArrayList<>();
        File up = readableParent(dir);
        if (up != null) {
            entries.add(up);
            labels.add("..");
        }
        for (File child : folders) {
            entries.add(child);
            labels.add(child.getName() + "/");
        }
        for (File child : files) {
            entries.add(child);
            labels.add(child.getName());
        }
        adapter.clear();
        adapter.addAll(labels);
        if (titleFollowsDir) {
            dialog.setTitle(dir.getAbsolutePath());
        }
    }

    private boolean hasExtension(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        // With no extensions, whether by default or from withFilter given none, no file passes and
        // only folders are listed, unlike the real chooser, which then lists every file.
        for (String ext : extensions) {
            if (lower.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static File readableParent(File dir) {
        File parent = dir.getParentFile();
        return parent != null && parent.canRead() ? parent : null;
    }
}
