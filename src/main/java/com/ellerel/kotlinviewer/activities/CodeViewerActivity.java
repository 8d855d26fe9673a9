/*
 * Displays cached Kotlin source in an editor and connects its toolbar and menu to search,
 * go-to-line, theme, PDF export and sharing. onCreate configures the editor from EditorSettings
 * and shows a loading dialog. After an 800 ms timer it launches EditorContentLoader on the main
 * dispatcher, and DismissDialogOnError closes the dialog when that job ends. A theme pick writes
 * the current text back to FileNameResolver.cachedCode and restarts the activity, which reloads
 * from that field. PDF export writes the header in generatePdf and leaves the code paragraph and
 * the closing to PdfSaveJob on a background coroutine, with state shared through static fields on
 * FileNameResolver, ResultUtils and CompatUtils.
 */
package com.ellerel.kotlinviewer.activities;

import pdf.font.FontProgramFactory;
import pdf.font.PdfFontFactory;

import app.enums.EditorTheme;
import app.fragments.EditorThemeBottomSheet;
import app.listeners.EditorThemeListener;
import app.util.CompatUtils;
import app.util.EditorSettings;
import app.util.FileNameResolver;
import app.util.LoadingDialog;
import app.util.ResultUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import app.editor.KotlinLanguage;

import app.editor.ui.ClearSearchClickListener;
import app.editor.ui.DismissDialogClickListener;
import app.editor.ui.GoToLineClickListener;
import app.editor.ui.NextResultClickListener;
import app.editor.ui.PreviousResultClickListener;
import app.editor.ui.RedoClickListener;
import app.editor.ui.ReplaceAllClickListener;
import app.editor.ui.SaveFileClickListener;
import app.editor.ui.SaveToFileClickListener;
import app.editor.ui.SearchReplaceClickListener;
import app.editor.ui.UndoClickListener;

import kotlin.Unit;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.editorkit.widget.TextScroller;
import com.ellerel.kotlinviewer.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import pdf.PdfDocument;
import pdf.PdfWriter;
import pdf.layout.Document;
import pdf.layout.Paragraph;
import pdf.layout.Property;
import pdf.layout.TextAlignment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shows the code held in FileNameResolver.cachedCode in a TextProcessor editor, titled with
 * cachedFileName. It implements EditorThemeListener so the theme bottom sheet can call back here when
 * a theme is picked.
 */
public final class CodeViewerActivity extends AppCompatActivity implements EditorThemeListener {

    /**
     * The editor view, cast from R.id.editor in onCreate and null until then. EditorContentLoader
     * reaches it through this public field to set the text, and the theme and PDF paths read its
     * current text from here.
     */
    public TextProcessor editor;
    /**
     * Settings instance assigned at the top of onCreate, before the plugin callback reads it to
     * decide which plugins to attach and whether lines wrap.
     */
    public EditorSettings preference;

    /**
     * The page up/down row from R.id.layoutPageUpDown, cast to LinearLayout and stored in
     * onCreate.
     */
    public LinearLayout pageUpDownLayout;

    /*
        Converts the code to a PDF file in the app's documents folder
     */
    public final void generatePdf(String code, String title) {
        // Only one progress dialog is tracked, in the static CompatUtils.pdfProgressDialog. A previous one
        // that is still showing is dismissed and the field cleared before a new one is made.
        // Dismiss failures are ignored so the conversion still starts.
        String msg = getString(R.string.str_converting_code_pdf);
        AlertDialog alertDialog = CompatUtils.pdfProgressDialog;
        if(alertDialog != null) {
            Boolean show = alertDialog.isShowing();
            Intrinsics.checkNotNull(show);
            if(show) {
                try {
                    AlertDialog dialog = CompatUtils.pdfProgressDialog;
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                }catch (Exception e) {
                }
            }
        }
        CompatUtils.pdfProgressDialog = null;

        // The new dialog goes into the shared static field so the error path below, and any other
        // reader of CompatUtils.pdfProgressDialog, can close it.
        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        CompatUtils.pdfProgressDialog = mDialog;
        // Inflated with a null parent, so the view has no container until setView below attaches
        // it to the dialog.
        View mLayout = LayoutInflater.from(this).inflate(R.layout.layout_alert_dialog, null);

        TextView tvTitle = (TextView) mLayout.findViewById(R.id.tvDialogTitle);
        if(msg != null) {
            tvTitle.setText(msg);
        }else {
            tvTitle.setVisibility(View.GONE);
        }


        // Each step re-reads the static field rather than using mDialog, so it acts on whatever
        // dialog the field holds at that moment.
        AlertDialog dialog1 = CompatUtils.pdfProgressDialog;
        if(dialog1 != null) {
            dialog1.setView(mLayout);
        }

        AlertDialog dialog2 = CompatUtils.pdfProgressDialog;
        if(dialog2 != null) {
            // Touching outside does not close the progress dialog; it stays until the error path
            // below or another holder of the shared field dismisses it.
            dialog2.setCanceledOnTouchOutside(false);
        }

        AlertDialog dialog3 = CompatUtils.pdfProgressDialog;
        if(dialog3 != null) {
            dialog3.show();
        }

        // Declared outside the try so the branch below can pick the folder by API level before the
        // file is built.
        File documentDir = null;

        try {

            // From API 29 the folder is a subfolder named after the app inside the app's own
            // external Documents directory. Before that it is a folder with the app name at the
            // root of external storage.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){
                documentDir = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)),getString(R.string.app_name));
            }else {
                String mStr = Environment.getExternalStorageDirectory().toString();
                Intrinsics.checkNotNullExpressionValue(mStr, "getExternalStorageDirectory().toString()");
                documentDir = new File(mStr+"/"+getString(R.string.app_name));
            }

            // mkdirs also creates any missing parent folders, so the first export on a device
            // builds the whole path.
            if(!documentDir.exists())
                documentDir.mkdirs();
            // The file is named after the title plus .pdf, so the title Main gives Main.pdf in
            // that folder.
            File mFile = new File(documentDir, Intrinsics.stringPlus(title, ".pdf"));
            // Writer, PDF document and layout document are chained so content added to the layout
            // Document goes through pdfDoc into this file. The layout Document is handed to
            // PdfSaveJob, which closes it.
            final PdfWriter pdf = new PdfWriter(mFile.getAbsolutePath());

            final PdfDocument pdfDoc = new PdfDocument(pdf);
            final Document document = new Document(pdfDoc);

            // Header paragraph from R.string.str_created_by_lng, set in the standard bold
            // Helvetica font at size 22 and left aligned, with margin 10 above and 22 below.
            final Paragraph paragraph = new Paragraph(getString(R.string.str_created_by_lng));

            paragraph.setProperty(Property.FONT, PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica-Bold", true), "", false));
            paragraph.setProperty(Property.FONT_SIZE, 22f);
            paragraph.setProperty(Property.TEXT_ALIGNMENT, TextAlignment.LEFT);
            paragraph.setProperty(Property.MARGIN_TOP, 10f);
            paragraph.setProperty(Property.MARGIN_BOTTOM, 22f);
            document.add(paragraph);

            // GlobalScope with an empty context runs PdfSaveJob on the default background
            // dispatcher. The method therefore returns at once with the progress dialog still
            // showing, and the code paragraph and the close happen in that job.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfSaveJob(code, document, this, null));

        } catch (Exception e) {
            // Only failures while setting up the folder, file and header reach here. The exception
            // message is shown in a long toast, and the progress dialog is closed the same way as
            // at the top of the method.
            Toast.makeText(this,  "Error: "+e.getMessage(), Toast.LENGTH_LONG).show();
            AlertDialog dialog4 = CompatUtils.pdfProgressDialog;
            if(dialog4 != null) {
                Boolean show = dialog4.isShowing();
                Intrinsics.checkNotNull(show);
                if(show) {
                    try {
                        AlertDialog dialog5 = CompatUtils.pdfProgressDialog;
                        if(dialog5 != null) {
                            dialog5.dismiss();
                        }
                    }catch (Exception e2) {
                    }
                }
            }
            CompatUtils.pdfProgressDialog = null;
        }
    }



    /**
     * Shows the find or replace prompt. The title goes into tvDialogTitle, and isForSearching
     * picks the button label and is also passed to SearchReplaceClickListener, which receives the
     * entry field, this activity, the flag and the dialog.
     */
    public final void showSearchDialog(String title, boolean isForSearching) {
        View mLayout = LayoutInflater.from(this).inflate(R.layout.layout_search_dialog, null);

        EditText etSearch = (EditText) mLayout.findViewById(R.id.etSearch);
        Button btnSearch = (Button) mLayout.findViewById(R.id.btnSearch);
        Button btnCancel = (Button) mLayout.findViewById(R.id.btnCancel);

        View tvTitle = (TextView) mLayout.findViewById(R.id.tvDialogTitle);
        ((TextView) tvTitle).setText(title);


        /*
            Build Dialog With Layout
         */
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        // Not cancelable, so back press and outside touches do not close it; only the two buttons'
        // listeners can.
        dialog.setCancelable(false);

        // add actions to buttons
        if (isForSearching) {
            btnSearch.setText(getString(R.string.str_search));
        } else {
            btnSearch.setText(getText(R.string.str_replace));
        }

        btnSearch.setOnClickListener(new SearchReplaceClickListener(etSearch, this, isForSearching, dialog));
        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.setView(mLayout);

        dialog.show();
    }


    /**
     * Called by EditorThemeBottomSheet through its listener field. Ordinals 0 to 5 map to the same
     * six schemes as the saved position in onCreate, so ordinal 1 gives Monokai. Any other ordinal
     * leaves the scheme as it was but still restarts the activity.
     */
    @Override
    public void onEditorThemeSelected(EditorTheme theme) {
        switch (theme.ordinal()) {
            case 0:
                TextProcessor themedEditor = this.editor;
                if (themedEditor == null) {
                    // A null editor throws NullPointerException here. The field is only null
                    // before onCreate assigns it.
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getDARCULA());
                break;
            case 1:
                themedEditor = this.editor;
                if (themedEditor == null) {
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getMONOKAI());
                break;
            case 2:
                themedEditor = this.editor;
                if (themedEditor == null) {
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getOBSIDIAN());
                break;
            case 3:
                themedEditor = this.editor;
                if (themedEditor == null) {
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getLADIES_NIGHT());
                break;
            case 4:
                themedEditor = this.editor;
                if (themedEditor == null) {
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getTOMORROW_NIGHT());
                break;
            case 5:
                themedEditor = this.editor;
                if (themedEditor == null) {
                    throw null;
                }
                themedEditor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getVISUAL_STUDIO_2013());
                break;
            default:
                break;
        }

        // The current text is saved to cachedCode before relaunching, because the new instance's
        // onCreate reloads the editor from that field. The relaunched instance takes its scheme
        // from EditorSettings.getThemePosition(), not from the call above.
        MultiAutoCompleteTextView txt = this.editor;
        // Reading the live text captures edits made since loading, so they survive the restart.
        FileNameResolver.cachedCode = txt.getText().toString();
        Intent intent = new Intent(this, CodeViewerActivity.class);
        // With the default launch mode, CLEAR_TOP finishes the running instance and creates a new
        // one, which reruns onCreate. The restart therefore replaces the viewer instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Builds the editor from saved settings, shows a loading dialog, schedules the text load and
     * connects the controls. The text itself is not set here; it arrives about 800 ms later from
     * EditorContentLoader.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_code_viewer);
        this.preference = EditorSettings.getInstance(this);
        Toolbar toolbar = this.findViewById(R.id.toolbar);

        Drawable drawable = toolbar.getOverflowIcon();
        if(drawable != null) {
            // SRC_ATOP keeps the overflow icon's shape and replaces its colour with white.
            drawable.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP));
        }

        // The toolbar becomes the action bar so onCreateOptionsMenu fills it with
        // menu_code_viewer.
        this.setSupportActionBar((Toolbar)toolbar);
        TextView toolbarTitle = (TextView) this.findViewById(R.id.tvToolBarTitle);
        ImageView imgSaveCode = (ImageView)this.findViewById(R.id.imgSaveCode);
        ImageView imgUndo = (ImageView)this.findViewById(R.id.imgUndo);
        ImageView imgRedo = (ImageView)this.findViewById(R.id.imgRedo);
        // The title comes from the static cachedFileName; a null name shows an empty title.
        toolbarTitle.setText(FileNameResolver.cachedFileName);

        View mEditor  = this.findViewById(R.id.editor);
        Intrinsics.checkNotNullExpressionValue(mEditor, "findViewById(R.id.editor)");
        this.editor = (TextProcessor)mEditor;
        TextScroller scroller = (TextScroller)this.findViewById(R.id.scroller);
        TextProcessor scrollableEditor = this.editor;
        if (scrollableEditor == null) {
            throw null;
        }
        Objects.requireNonNull(scroller);
        // The scroller is attached before any text is loaded, so it tracks the editor from the
        // first content.
        scroller.attachTo(scrollableEditor);
        if (this.editor == null) {
            throw null;
        }
        // Kotlin highlighting rules are set before the plugins, scheme and text are applied.
        this.editor.setLanguage(new KotlinLanguage());

        // Plugin setup callback that PluginSupplier.create runs with the supplier as its argument.
        // Each enabled setting adds one plugin, so with every setting off only bracket
        // highlighting is attached.
        Function1 configure = new Function1() {
            @Override
            public Object invoke(Object o) {
                com.blacksquircle.ui.editorkit.plugin.base.PluginSupplier pluginSupplier = (com.blacksquircle.ui.editorkit.plugin.base.PluginSupplier) o;
                Intrinsics.checkNotNullParameter(pluginSupplier, "$this$create");
                if(preference.getCodeCompletion()) {
                    // CodeCompletionSetup gets the outer activity, not this anonymous callback.
                    CodeCompletionSetup mCodeSetup = new CodeCompletionSetup(CodeViewerActivity.this);
                    pluginSupplier.plugin(new com.blacksquircle.ui.editorkit.plugin.autocomplete.AutoCompletePlugin(), mCodeSetup);
                }

                if(preference.getPinchZoom()) {
                    // Pinch zoom and line numbers use shared singleton setup objects.
                    PinchZoomSetup mSetup2 = PinchZoomSetup.INSTANCE;
                    pluginSupplier.plugin(new com.blacksquircle.ui.editorkit.plugin.pinchzoom.PinchZoomPlugin(), mSetup2);
                }

                if(preference.getLineNumber()) {
                    LineNumbersSetup mSetup3 = LineNumbersSetup.INSTANCE;
                    pluginSupplier.plugin(new com.blacksquircle.ui.editorkit.plugin.linenumbers.LineNumbersPlugin(), mSetup3);
                }

                // Bracket highlighting is added unconditionally, with a setup that changes
                // nothing.
                Function1<Object, Unit> bracketSetup = p -> Unit.INSTANCE;
                pluginSupplier.plugin(new com.blacksquircle.ui.editorkit.plugin.delimiters.BracketsHighlightPlugin(), bracketSetup);

                if(preference.getAutoIndentation()) {
                    Function1<Object, Unit> indentSetup = p -> Unit.INSTANCE;
                    pluginSupplier.plugin(new com.blacksquircle.ui.editorkit.plugin.autoindent.AutoIndentPlugin(), indentSetup);
                }
                return Unit.INSTANCE;
            }
        };
        com.blacksquircle.ui.editorkit.plugin.base.PluginSupplier builder = com.blacksquircle.ui.editorkit.plugin.base.PluginSupplier.Companion.create(configure);

        TextProcessor textProcessor = this.editor;
        if (textProcessor == null) {
            throw null;
        }
        Objects.requireNonNull(textProcessor);

        // Detach the plugins that are no longer supplied, then attach the supplied ones
        textProcessor.plugins(builder);

        // With word wrap off, horizontal scrolling keeps each long line on one line instead of
        // wrapping it.
        if(!preference.getWordWrap()) {
            TextProcessor unwrappedEditor = this.editor;
            if (unwrappedEditor == null) {
                throw null;
            }

            unwrappedEditor.setHorizontallyScrolling(true);
        }


        ImageView imgClearFindFocus = this.findViewById(R.id.imgClearFindFocus);

        View layoutPageUpDown = this.findViewById(R.id.layoutPageUpDown);
        // Stored in the public field so code outside onCreate can reach the page up/down row.
        this.pageUpDownLayout = (LinearLayout)layoutPageUpDown;

        LinearLayout layoutNext = this.findViewById(R.id.layoutNext);
        LinearLayout layoutPrevious = this.findViewById(R.id.layoutPrevious);
        LinearLayout layoutReplace = this.findViewById(R.id.layoutReplace);


        // Font size and theme are read after the plugins are set up. Positions 0 to 5 give
        // Darcula, Monokai, Obsidian, Ladies Night, Tomorrow Night and Visual Studio 2013, and any
        // other value leaves the scheme unchanged.
        int pos = EditorSettings.getInstance(this).getThemePosition();
        float size = EditorSettings.getInstance(this).getEditorFontSize();
        TextProcessor sizedEditor = this.editor;
        if (sizedEditor == null) {
            throw null;
        }
        // The one-argument setTextSize takes the value in scaled pixels.
        sizedEditor.setTextSize(size);
        switch (pos) {
            case 0:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getDARCULA());
                break;
            case 1:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getMONOKAI());
                break;
            case 2:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getOBSIDIAN());
                break;
            case 3:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getLADIES_NIGHT());
                break;
            case 4:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getTOMORROW_NIGHT());
                break;
            case 5:
                if (this.editor == null) {
                    throw null;
                }

                this.editor.setColorScheme(com.blacksquircle.ui.editorkit.utils.EditorTheme.INSTANCE.getVISUAL_STUDIO_2013());
        }

        // A loading dialog left in ResultUtils.loadingDialog by an earlier instance is dismissed if
        // showing. The field is cleared only in that case.
        Dialog dialog1 = ResultUtils.loadingDialog;
        if (dialog1 != null) {
            Boolean isShowing = dialog1.isShowing();

            Intrinsics.checkNotNull(isShowing);
            if (isShowing) {
                try {
                    Dialog dialog = ResultUtils.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }

                ResultUtils.loadingDialog = null;
            }
        }

        // The new loading dialog is stored in ResultUtils.loadingDialog so DismissDialogOnError can
        // close it. Creation failures are only printed, and loading still goes ahead.
        try {
            LoadingDialog loadingDialog = new LoadingDialog(CodeViewerActivity.this);
            ResultUtils.loadingDialog = loadingDialog;
            // setCancelable(false) comes after setCanceledOnTouchOutside(true), and an outside
            // touch only cancels a cancelable dialog. Neither that nor back press closes the
            // dialog, which leaves DismissDialogOnError to do so.
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads the cached code into the editor once the timer ends
        (new CountDownTimer(800L, 1100L) {
            // The tick interval of 1100 ms is longer than the 800 ms total and onTick is empty, so
            // only onFinish matters, and it fires about 800 ms after start.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // The loader runs on the main dispatcher because it writes to the editor view.
                // launch returns the Job so a completion handler can be attached.
                Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditorContentLoader(CodeViewerActivity.this, null));
                DismissDialogOnError onCompletion = DismissDialogOnError.INSTANCE;
                // The handler runs once the job has finished, whether it completed normally,
                // failed or was cancelled, so the loading dialog is closed on every outcome.
                job.invokeOnCompletion(onCompletion);
            }
        }).start();

        // Each toolbar and search-bar control gets a listener that holds this activity.
        imgClearFindFocus.setOnClickListener(new ClearSearchClickListener(this));

        layoutNext.setOnClickListener(new NextResultClickListener(this));

        layoutPrevious.setOnClickListener(new PreviousResultClickListener(this));

        layoutReplace.setOnClickListener(new ReplaceAllClickListener(this));



        imgUndo.setOnClickListener(new UndoClickListener(this));

        imgRedo.setOnClickListener(new RedoClickListener(this));

        imgSaveCode.setOnClickListener(new SaveToFileClickListener(this));

        FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.layoutAdContainer);
        Intrinsics.checkNotNullExpressionValue(adContainer, "layoutAdContainer");
        // The banner goes into R.id.layoutAdContainer last, after the editor and listeners are set
        // up.
        ads.BannerAdHelper.loadBanner(this, adContainer);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        this.getMenuInflater().inflate(R.menu.menu_code_viewer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.navFindAndReplace:
                this.showSearchDialog(this.getString(R.string.str_find), true);
                break;
            case R.id.navEditorTheme:
                EditorThemeBottomSheet editorThemeBottomSheetFrag = new EditorThemeBottomSheet();
                // The bottom sheet calls back into onEditorThemeSelected through this field, which
                // is set before the sheet is shown.
                editorThemeBottomSheetFrag.listener = this;
                editorThemeBottomSheetFrag.show(this.getSupportFragmentManager(), editorThemeBottomSheetFrag.getTag());
                break;
            case R.id.navGoToLineNum:
                // Go-to-line dialog; GoToLineClickListener gets the line field, this activity and
                // the dialog. Unlike the search dialog, this one stays cancelable.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                View mLayout = LayoutInflater.from(this).inflate(R.layout.layout_go_to_number_dialog, null);

                EditText etLineNum = (EditText)mLayout.findViewById(R.id.editTextLineNum);
                Button btnGo = (Button)mLayout.findViewById(R.id.btnGo);

                dialog.setView(mLayout);

                btnGo.setOnClickListener(new GoToLineClickListener(etLineNum, this, dialog));

                dialog.show();
                break;
            // With no cached file name, the user is first asked for one through
            // SaveFileClickListener. Otherwise the current editor text is converted under
            // cachedFileName.
            case R.id.navConvertToPdf:
                String title = FileNameResolver.cachedFileName;
                if(title != null) {
                    EditText editor = this.editor;
                    // The PDF takes the editor's current text, including edits made since loading,
                    // rather than cachedCode.
                    String code = editor.getText().toString();
                    this.generatePdf(code, title);
                }else {
                    AlertDialog fileNameDialog = new AlertDialog.Builder(this).create();
                    View mLayout2 = LayoutInflater.from(this).inflate(R.layout.layout_filename_dialog, null);

                    EditText etFileName = (EditText)mLayout2.findViewById(R.id.etFileName);
                    Button btnSubmit = (Button)mLayout2.findViewById(R.id.btnSubmit);

                    fileNameDialog.setView(mLayout2);
                    // SaveFileClickListener receives the name field, the dialog and this activity.
                    btnSubmit.setOnClickListener(new SaveFileClickListener(etFileName, fileNameDialog, this));

                    fileNameDialog.show();

                }
                break;
            // On API 29 and later, cachedFileLocation is parsed as a URI string. Before that it is a
            // file path, turned into a content URI through FileProvider. The authority packageName
            // + ".provider" must match the provider declared in the manifest.
            case R.id.navShareFile:
                try {

                    Uri fileUri = null;

                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ){

                        fileUri = Uri.parse(FileNameResolver.cachedFileLocation);

                    }else {
                        String filePath = FileNameResolver.cachedFileLocation;
                        // On older APIs a null location fails here with NullPointerException,
                        // which the outer catch prints instead of sharing.
                        Intrinsics.checkNotNull(filePath);
                        fileUri = FileProvider.getUriForFile(this,getPackageName() + ".provider",new File(filePath));
                    }


                    Intrinsics.checkNotNullExpressionValue(fileUri, "fileUri");
                    Uri fileURI = fileUri;
                    Intent mShareIntent = new Intent(Intent.ACTION_SEND);
                    mShareIntent.setType("*/*");
                    // The read grant lets the chosen app open the content URI without needing
                    // storage permission of its own.
                    mShareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mShareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);

                    try {
                        startActivity(Intent.createChooser(mShareIntent, getString(R.string.str_share_file_via)));
                    } catch (ActivityNotFoundException e){
                        // With no app able to handle the share, a long toast is shown instead of
                        // an uncaught exception.
                        Toast.makeText(this,  "No app is able to perform this action", Toast.LENGTH_LONG).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return true;
    }
}
