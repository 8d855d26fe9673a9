/*
 * Lists the PDF files found in the app's folder on external storage and lets the user open, share
 * or delete them, or pick another PDF. onCreate binds the views and scans the folder once into
 * pdfFiles. It then wraps that list in a PdfFileAdapter, whose row actions call back into onOpen
 * and onFileAction. After a delete changes pdfFiles, updateViewVisibility works out again whether
 * the list or the no-file text is shown. Opening a file passes its URI to PdfViewerActivity
 * through the static FileNameResolver.cachedUri, not an intent extra.
 */
package com.ellerel.kotlinviewer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ellerel.kotlinviewer.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import pdfviewer.PdfFileAdapter;
import ads.BannerAdHelper;
import app.editor.ui.OpenPdfClickListener;
import app.editor.ui.PdfPickedResultCallback;
import app.file.model.PdfFileModel;
import app.util.FileNameResolver;

public final class ConvertedPdfFileActivity extends AppCompatActivity implements PdfFileAdapter.PdfFileActionListener {
   public PdfFileAdapter adapter;
   /**
    * Backing list for the adapter. It is filled only by the scan in onCreate and shrunk only by
    * deletes, so it is empty until that scan finishes.
    */
   public final ArrayList<PdfFileModel> pdfFiles = new ArrayList<>();
   public ProgressBar progressBar;
   public RecyclerView recyclerView;
   public TextView noFileText;
   public final ActivityResultLauncher<Intent> filePickerLauncher;

   public ConvertedPdfFileActivity() {
      // Registered in the constructor because registerForActivityResult must be called before the
      // activity reaches the STARTED state. Results go to a PdfPickedResultCallback that holds
      // this activity.
      this.filePickerLauncher = this.registerForActivityResult(
         new ActivityResultContracts.StartActivityForResult(),
         new PdfPickedResultCallback(
            this
         )
      );
   }

   public final void openPdfViewer(Uri fileUri) {
      // The URI travels only in this shared static and not in the intent, so it is set before
      // startActivity. Each call overwrites the previous value.
      FileNameResolver.cachedUri = fileUri;
      Intent intent = new Intent((Context)this, PdfViewerActivity.class);
      // CLEAR_TOP finishes any activities above an existing PdfViewerActivity in this task rather
      // than stacking another copy on top.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }

   /**
    * Visibility depends on pdfFiles alone. With files, the list shows and the no-file text hides;
    * with none, the reverse. The progress bar is hidden in both cases. Each view is checked first,
    * so calling this before onCreate binds them throws.
    */
   public final void updateViewVisibility() {
      ViewGroup recycler;
      if (!this.pdfFiles.isEmpty()) {
         recycler = this.recyclerView;
         if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPDFFile");
         }

         recycler.setVisibility(View.VISIBLE);
      } else {
         recycler = this.recyclerView;
         if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPDFFile");
         }

         recycler.setVisibility(View.GONE);
      }

      if (!this.pdfFiles.isEmpty()) {
         TextView noFile = this.noFileText;
         if (noFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNoRecentCSVFile");
         }

         noFile.setVisibility(View.GONE);
      } else {
         TextView noFile = this.noFileText;
         if (noFile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvNoRecentCSVFile");
         }

         noFile.setVisibility(View.VISIBLE);
      }

      ProgressBar bar = this.progressBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progressBar");
      }

      bar.setVisibility(View.GONE);
   }

   @Override
   @SuppressLint({"NotifyDataSetChanged"})
   public void onFileAction(File pdfFile, boolean isDelete) {
      // Deletes only if the file still exists. Otherwise the call does nothing and the list is
      // untouched.
      if (isDelete) {
         if (pdfFile.exists()) {
            pdfFile.delete();
            // The removal uses a fresh PdfFileModel, and ArrayList.remove matches by equals, so it
            // finds the row only if PdfFileModel equality compares the wrapped file.
            this.pdfFiles.remove(new PdfFileModel(pdfFile));
            PdfFileAdapter fileAdapter = this.adapter;
            if (fileAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            // A full refresh followed by the empty-state check, so deleting the last file swaps
            // the list for the no-file text.
            fileAdapter.notifyDataSetChanged();
            this.updateViewVisibility();
         }
      } else {
         // The file is exposed as a content URI under the authority packageName + ".provider".
         // FileProvider throws IllegalArgumentException for a file outside its configured paths.
         Uri pdfFileUri = FileProvider.getUriForFile((Context)this, Intrinsics.stringPlus(this.getPackageName(), ".provider"), pdfFile);
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("application/pdf");
         shareIntent.putExtra("android.intent.extra.STREAM", pdfFileUri);
         // Lets the receiving app read the content URI it is sent.
         shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         this.startActivity(Intent.createChooser(shareIntent, "Share PDF File via..."));
      }

   }

   @Override
   public void onOpen(File pdfFile) {
      Uri fileUri = Uri.fromFile(pdfFile);
      Intrinsics.checkNotNullExpressionValue(fileUri, "fromFile(file)");
      this.openPdfViewer(fileUri);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_converted_pdf_file);
      // Required for the status bar color to apply
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      this.getWindow().setStatusBarColor(ContextCompat.getColor((Context)this, R.color.purple_500));
      View view = this.findViewById(R.id.recyclerViewPDFFile);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.recyclerViewPDFFile)");
      this.recyclerView = (RecyclerView)view;
      view = this.findViewById(R.id.tvNoRecentCSVFile);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvNoRecentCSVFile)");
      this.noFileText = (TextView)view;
      view = this.findViewById(R.id.progressBar);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progressBar)");
      this.progressBar = (ProgressBar)view;
      FloatingActionButton pickPdfFileButton = (FloatingActionButton)this.findViewById(R.id.btnPickPDFFile);
      FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.layoutAdContainer);
      RecyclerView recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPDFFile");
      }

      // Content changes do not alter the RecyclerView's own size, so it can skip relaying itself
      // out when rows change.
      recycler.setHasFixedSize(true);
      recycler = this.recyclerView;
      if (recycler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPDFFile");
      }

      // The list is not reversed.
      recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      Intrinsics.checkNotNullExpressionValue(adContainer, "layoutAdContainer");
      BannerAdHelper.loadBanner(this, adContainer);

      try {
         ProgressBar bar = this.progressBar;
         if (bar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
         }

         // Shown during the scan. updateViewVisibility hides it again.
         bar.setVisibility(View.VISIBLE);
         File pdfDirectory;
         // From Android 10 the folder is Documents/<app name> in app-specific external storage.
         // Before that it is a folder named after the app at the root of shared external storage.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pdfDirectory = new File(String.valueOf(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)), this.getString(R.string.app_name));
         } else {
            String storagePath = Environment.getExternalStorageDirectory().toString();
            Intrinsics.checkNotNullExpressionValue(storagePath, "getExternalStorageDirectory().toString()");
            pdfDirectory = new File(storagePath + "/" + this.getString(R.string.app_name));
         }

         // listFiles returns null when the path is not a readable directory. The list then stays
         // empty and the no-file text is shown.
         File[] files = pdfDirectory.listFiles();
         if (files != null) {
            for (File pdfFile : files) {
               Intrinsics.checkNotNullExpressionValue(pdfFile, "file");
               // Exact, case-sensitive match on the text after the last dot: "a.pdf" is listed,
               // but "A.PDF" and "a.pdf.bak" are not.
               if (Intrinsics.areEqual(FilesKt.getExtension(pdfFile), "pdf")) {
                  this.pdfFiles.add(new PdfFileModel(pdfFile));
               }
            }
         }

         // Runs before the adapter exists, which is fine because it reads only pdfFiles and the
         // three bound views.
         this.updateViewVisibility();
         // The adapter gets this same list object and this activity as its action listener.
         this.adapter = new PdfFileAdapter(this.pdfFiles, this);
         RecyclerView pdfRecycler = this.recyclerView;
         if (pdfRecycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPDFFile");
         }
         PdfFileAdapter adapter = this.adapter;
         pdfRecycler.setAdapter(adapter);
      } catch (Exception e) {
         // A failure during the scan is only logged. The rest of onCreate, including the pick
         // button's listener, still runs.
         e.printStackTrace();
      }

      pickPdfFileButton.setOnClickListener(new OpenPdfClickListener(this));
   }
}
