/*
 * Lists the .kt files in the app's "Kotlin Edited Files" folder and lets the user open, share or
 * delete them. onCreate binds the views and attaches an empty CodeFileAdapter. It then scans the
 * folder into codeFiles, building FileModel rows with a display name, formatted size and date, and
 * submits that list. The adapter reports row actions through onOpen, onShare and onDelete.
 * updateEmptyState switches between the list and the no-file layout based on codeFiles. Opening a
 * file reads its whole text and hands it to CodeViewerActivity through FileNameResolver's static
 * fields, together with its name, extension and location.
 */
package com.ellerel.kotlinviewer.activities;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.kotlinviewer.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import pdfviewer.CodeFileAdapter;
import ads.BannerAdHelper;
import app.file.model.FileModel;
import app.util.FileNameResolver;
import app.util.FileSizeFormatter;
import app.util.ResultUtils;

public final class EditedCodeFileActivity extends AppCompatActivity implements CodeFileAdapter.CodeFileActionListener {
   public LinearLayout layoutNoFile;
   public RecyclerView recyclerView;
   public CodeFileAdapter adapter;
   /**
    * Rows in the order listFiles returns them. The list is built once in onCreate and shrunk only
    * by onDelete.
    */
   public final ArrayList<FileModel> codeFiles;

   public EditedCodeFileActivity() {
      this.codeFiles = new ArrayList<>();
   }

   /**
    * Shows the list and hides the no-file layout when codeFiles has entries, otherwise the
    * reverse. Throws if onCreate has not yet bound the views.
    */
   public final void updateEmptyState() {
      if (!this.codeFiles.isEmpty()) {
         LinearLayout noFile = this.layoutNoFile;
         if (noFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutNoEditedFile");
         }

         noFile.setVisibility(View.GONE);
         ViewGroup recycler = this.recyclerView;
         if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         }

         recycler.setVisibility(View.VISIBLE);
      } else {
         LinearLayout noFile = this.layoutNoFile;
         if (noFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutNoEditedFile");
         }

         noFile.setVisibility(View.VISIBLE);
         ViewGroup recycler = this.recyclerView;
         if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         }

         recycler.setVisibility(View.GONE);
      }

   }

   @Override
   @SuppressLint({"NotifyDataSetChanged"})
   public void onDelete(FileModel fileModel) {
      // The model's stored absolute path is what locates the file on disk.
      File myFile = new File(fileModel.filePath);
      // The list entry is removed only once the file is gone from the disk.
      if (myFile.delete()) {
         // ArrayList.remove matches by equals, so this drops the first entry equal to the model
         // the adapter passed in.
         this.codeFiles.remove(fileModel);
         CodeFileAdapter fileAdapter = this.adapter;
         if (fileAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         fileAdapter.notifyDataSetChanged();
         // While rows remain the list is already visible, so the switch is needed only when the
         // last file goes.
         if (this.codeFiles.isEmpty()) {
            updateEmptyState();
         }
      }

   }

   @Override
   public void onShare(FileModel fileModel) {
      // Content URI under packageName + ".provider". FileProvider throws IllegalArgumentException
      // for a file outside its configured paths, and that exception is not caught here.
      Uri fileUri = FileProvider.getUriForFile((Context)this, Intrinsics.stringPlus(this.getPackageName(), ".provider"), new File(fileModel.filePath));
      Intrinsics.checkNotNullExpressionValue(fileUri, "fileUri");
      Intent shareIntent = new Intent("android.intent.action.SEND");
      // The wildcard type lets the chooser offer apps for any kind of file.
      shareIntent.setType("*/*");
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      shareIntent.putExtra("android.intent.extra.STREAM", fileUri);

      try {
         this.startActivity(Intent.createChooser(shareIntent, "Share Kotlin File Using..."));
      } catch (ActivityNotFoundException e) {
         Toast.makeText((Context)this, "No app is able to perform this action", Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_edited_code_file);
      View view = this.findViewById(R.id.layoutNoEditedFile);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layoutNoEditedFile)");
      this.layoutNoFile = (LinearLayout)view;
      view = this.findViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.recyclerView)");
      this.recyclerView = (RecyclerView)view;
      RecyclerView recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      }

      recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      // The adapter is attached empty and only gets rows through submitList after the scan.
      this.adapter = new CodeFileAdapter(this);
      recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      }

      CodeFileAdapter fileAdapter = this.adapter;
      recycler.setAdapter(fileAdapter);
      File editedFilesDir;
      // From Android 10 the folder is under app-specific external Documents; before that it is
      // under the shared public Documents directory. Either way the child path is <app
      // name>/Kotlin Edited Files.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         String documentsPath = String.valueOf(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
         int appNameRes = R.string.app_name;
         String childPath = this.getString(appNameRes) + "/Kotlin Edited Files";
         editedFilesDir = new File(documentsPath, childPath);
      } else {
         File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
         int appNameRes = R.string.app_name;
         String childPath = this.getString(appNameRes) + "/Kotlin Edited Files";
         editedFilesDir = new File(documentsDir, childPath);
      }

      // A missing folder goes straight to the empty state without scanning.
      if (editedFilesDir.exists()) {
         File[] files = editedFilesDir.listFiles();
         if (files != null) {
            for (File myFile : files) {
               Intrinsics.checkNotNullExpressionValue(myFile, "myFile");
               String extension = FilesKt.getExtension(myFile);
               // Exact, case-sensitive comparison: "Main.kt" is listed, but "Main.KT" and
               // "Main.kts" are not.
               if (Intrinsics.areEqual(extension, "kt")) {
                  String fileSize = FileSizeFormatter.formatSize(myFile.length());
                  long lastModified = myFile.lastModified();
                  // The pattern gives a two-digit day, the short month name in the default locale
                  // and a four-digit year.
                  SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                  String lastModifiedFormatted = formatter.format(lastModified);
                  Intrinsics.checkNotNullExpressionValue(lastModifiedFormatted, "formatter.format(lastModified)");
                  String fileName = myFile.getName();
                  Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                  // strip the extension from the displayed name
                  if (StringsKt.contains(fileName, ".", false)) {
                     // Only the extension is cut, so "Main.test.kt" is shown as "Main.test".
                     String baseName = fileName.substring(0, StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false));
                     Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                     fileName = baseName;
                  }

                  // onDelete, onShare and onOpen later turn this absolute path back into a File.
                  String absolutePath = myFile.getAbsolutePath();
                  Intrinsics.checkNotNullExpressionValue(absolutePath, "myFile.absolutePath");
                  // extension is always "kt" here, since only such files pass the check above.
                  FileModel fileModel = new FileModel(fileName, fileSize, absolutePath, lastModifiedFormatted, extension);
                  this.codeFiles.add(fileModel);
               }
            }

            CodeFileAdapter listAdapter = this.adapter;
            if (listAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // Submitted once, after every row is added, and then the empty-state views are set to
            // match.
            listAdapter.submitList(this.codeFiles);
            this.updateEmptyState();
         }
      } else {
         this.updateEmptyState();
      }

      FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.layoutAdContainer);
      Intrinsics.checkNotNullExpressionValue(adContainer, "layoutAdContainer");
      BannerAdHelper.loadBanner(this, adContainer);
   }

   @Override
   public void onOpen(FileModel fileModel) {
      String filePath = fileModel.filePath;
      // Reading through the FileProvider URI, rather than the path, uses the same URI that is
      // cached as the location on Android 10 and later.
      Uri fileUri = FileProvider.getUriForFile((Context)this, Intrinsics.stringPlus(this.getPackageName(), ".provider"), new File(filePath));

      // try-with-resources closes the stream whether the read succeeds or fails.
      try (InputStream stream = this.getContentResolver().openInputStream(fileUri)) {
         if (stream != null) {
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            // The whole file is read as UTF-8 into the static cachedCode for CodeViewerActivity.
            FileNameResolver.cachedCode = ResultUtils.readAll(new BufferedReader(reader, ConstantsKt.DEFAULT_BUFFER_SIZE));
         }
      } catch (Exception e) {
         // The viewer is not opened after a read failure: it would show, and save under this
         // file's name, whatever cachedCode held before.
         Toast.makeText((Context)this, Intrinsics.stringPlus("Error= ", e.getMessage()), Toast.LENGTH_LONG).show();
         return;
      }

      // Cached as the picker paths cache them: the name without its final ".kt" and the file as
      // the viewer's share reads it, so that save, share and PDF land on this file.
      FileNameResolver.cachedFileName = FilesKt.getNameWithoutExtension(new File(filePath));
      FileNameResolver.cachedExtension = "kt";
      // Matches the two forms MainActivity.openCodeFile accepts: a URI string, which it parses on
      // Android 10 and later, and a plain path, which it wraps with Uri.fromFile below that.
      FileNameResolver.cachedFileLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? fileUri.toString() : filePath;
      Intent intent = new Intent((Context)this, CodeViewerActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }
}
