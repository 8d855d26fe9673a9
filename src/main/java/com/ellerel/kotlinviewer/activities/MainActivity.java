/*
 * The home screen. It wires click listeners onto four tiles and loads a banner and an interstitial
 * ad. clickCount is shared by showAdAndOpenPdfFiles and showAdAndOpenEditedFiles. It decides, on
 * the first of every two taps across either list, whether a held interstitial is shown, in which
 * case the list opens when the ad is dismissed. loadInterstitialAd fills interstitialAd
 * asynchronously and clearAdState drops it, so each shown ad is followed by a fresh load.
 * openCodeFile reads a file into FileNameResolver's statics and opens CodeViewerActivity.
 */
package com.ellerel.kotlinviewer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ellerel.kotlinviewer.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import ads.BannerAdHelper;
import app.editor.ui.FileOpenClickListener;
import app.editor.ui.FilePickedCallback;
import app.editor.ui.PageCycleClickListener;
import app.editor.ui.ReadStoragePermissionClickListener;
import app.editor.ui.WriteStoragePermissionClickListener;
import app.util.FileNameResolver;
import app.util.ResultUtils;

public final class MainActivity extends AppCompatActivity {
   /**
    * Counts list taps modulo adInterval. A value of 0 marks a tap that may show an interstitial.
    */
   public int clickCount;
   public final int adInterval = 2;
   public InterstitialAd interstitialAd;
   public AdRequest adRequest;
   /**
    * Registered in the constructor so it exists before the activity starts. Results go to a
    * FilePickedCallback that holds this activity.
    */
   public final ActivityResultLauncher<Intent> codeFilePickerLauncher;

   public MainActivity() {
      this.codeFilePickerLauncher = this.registerForActivityResult(
         new ActivityResultContracts.StartActivityForResult(),
         new FilePickedCallback(
            this
         )
      );
   }

   /**
    * Forgets the loaded ad and its request. Called before each reload and in onDestroy.
    */
   public final void clearAdState() {
      this.interstitialAd = null;
      this.adRequest = null;
   }

   public final void openCodeFile(String fileUriString) {
      try {
         Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Uri.parse(fileUriString) : Uri.fromFile(new File(fileUriString));
         InputStream stream = this.getContentResolver().openInputStream(fileUri);
         // A null stream ends the call silently, with no viewer opened.
         if (stream != null) {
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            // Only the code text and the extension are set here. The cached name and location keep
            // whatever values they already held.
            FileNameResolver.cachedCode = ResultUtils.readAll(new BufferedReader(reader, ConstantsKt.DEFAULT_BUFFER_SIZE));
            FileNameResolver.cachedExtension = "kt";
            Intent intent = new Intent((Context)this, CodeViewerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
         }
      } catch (Throwable thrown) {
         // Any failure, including the checked FileNotFoundException from openInputStream, reaches
         // the caller unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   public final void openPdfFiles() {
      Intent intent = new Intent((Context)this, ConvertedPdfFileActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }

   public final void showAdAndOpenEditedFiles() {
      // With adInterval 2: tap 1 sees 0 and may show the ad, and the count becomes 1. Tap 2 opens
      // directly, the count reaches 2 and resets to 0. Tap 3 is an ad tap again. PDF-list taps
      // advance the same counter.
      if (this.clickCount == 0) {
         if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
               // Opening the list is left to the dismissal callback attached below.
               ad.show((Activity)this);
            }
         } else {
            // No ad is ready, so the list opens now and a load starts for the next ad tap.
            this.clearAdState();
            this.loadInterstitialAd();
            Intent intent = new Intent((Context)this, EditedCodeFileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
         }

         // The callback is attached only if an ad is held at this point. On dismissal it reloads
         // and then opens the edited-files list.
         InterstitialAd shownAd = this.interstitialAd;
         if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdDismissedFullScreenContent() {
                  clearAdState();
                  loadInterstitialAd();
                  Intent intent = new Intent((Context)MainActivity.this, EditedCodeFileActivity.class);
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  MainActivity.this.startActivity(intent);
               }
            });
         }
      } else {
         Intent intent = new Intent((Context)this, EditedCodeFileActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         this.startActivity(intent);
      }

      // Wraps at adInterval, so the counter only takes the values 0 and 1.
      ++this.clickCount;
      if (this.clickCount == this.adInterval) {
         this.clickCount = 0;
      }

   }

   public final void openSettings() {
      Intent intent = new Intent((Context)this, SettingActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }

   /**
    * The load is asynchronous. interstitialAd keeps its value until onAdLoaded stores the new ad
    * or onAdFailedToLoad clears it.
    */
   public final void loadInterstitialAd() {
      AdRequest.Builder interstitialAdRequestBuilder = new AdRequest.Builder();
      this.adRequest = interstitialAdRequestBuilder.build();
      String adUnitId = this.getString(R.string.interstitial_ad);
      AdRequest request = this.adRequest;
      Intrinsics.checkNotNull(request);
      InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
         @Override
         public void onAdFailedToLoad(LoadAdError adError) {
            interstitialAd = null;
         }

         @Override
         public void onAdLoaded(InterstitialAd loadedAd) {
            interstitialAd = loadedAd;
         }
      };
      InterstitialAd.load((Context)this, adUnitId, request, callback);
   }

   public final void showAdAndOpenPdfFiles() {
      if (this.clickCount == 0) {
         if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
               ad.show((Activity)this);
            }
         } else {
            // Same flow as showAdAndOpenEditedFiles, except that here the list opens before the ad
            // state is reset and reloaded.
            this.openPdfFiles();
            this.clearAdState();
            this.loadInterstitialAd();
         }

         InterstitialAd shownAd = this.interstitialAd;
         if (shownAd != null) {
            shownAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdDismissedFullScreenContent() {
                  openPdfFiles();
                  clearAdState();
                  loadInterstitialAd();
               }
            });
         }
      } else {
         this.openPdfFiles();
      }

      ++this.clickCount;
      if (this.clickCount == this.adInterval) {
         this.clickCount = 0;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // Loading starts at creation so that an ad may already be held by the first list tap.
      this.loadInterstitialAd();

      LinearLayout codeEditorLayout = (LinearLayout)this.findViewById(R.id.layoutCodeEditor);
      LinearLayout pdfFilesLayout = (LinearLayout)this.findViewById(R.id.layoutPdfFiles);
      LinearLayout editedFilesLayout = (LinearLayout)this.findViewById(R.id.layoutEditedFiles);
      LinearLayout settingLayout = (LinearLayout)this.findViewById(R.id.layoutSetting);
      codeEditorLayout.setOnClickListener(new FileOpenClickListener(this));
      pdfFilesLayout.setOnClickListener(new WriteStoragePermissionClickListener(this));
      settingLayout.setOnClickListener(new PageCycleClickListener(this));
      editedFilesLayout.setOnClickListener(new ReadStoragePermissionClickListener(this));
      FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.layoutAdContainer);
      Intrinsics.checkNotNullExpressionValue(adContainer, "layoutAdContainer");
      BannerAdHelper.loadBanner(this, adContainer);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Drops the held ad when the activity is destroyed.
      this.clearAdState();
   }

   // Rethrows checked exceptions (e.g. from openInputStream) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is. Returning
      // RuntimeException lets callers write throw sneakyThrow(t), which makes that branch end in a
      // throw.
      throw (T) thrown;
   }
}
