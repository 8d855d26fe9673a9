/*
 * Launches SplashScreenActivity under Robolectric with native graphics and advances the main
 * looper 3.3 s of fake time. It then checks that the splash screen started MainActivity and is
 * finishing. Next it builds MainActivity from that intent and collects the text of every TextView
 * inside the four menu layouts, expecting four. Last, it lays the window out at 480 by 800 and
 * draws it into a PNG under target.
 */
package com.ellerel.kotlinviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerel.kotlinviewer.activities.MainActivity;
import com.ellerel.kotlinviewer.activities.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the splash screen, its timer, then the main menu. Prints the
 * menu's entries and saves a picture of the window to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void splashOpensTheMainMenu() throws Exception {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Runs every main-looper task due within 3300 ms of fake time, which has to include the
        // splash screen's hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from next passes on the splash screen's intent, and setup takes the activity
        // through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> entries = new ArrayList<>();
        for (int id : new int[] {R.id.layoutCodeEditor, R.id.layoutPdfFiles, R.id.layoutEditedFiles, R.id.layoutSetting}) {
            collectTexts(main.findViewById(id), entries);
        }
        System.out.println("Main menu: " + entries);
        // Exactly four texts in total across the four layouts.
        assertEquals(4, entries.size());

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Measure and layout must run before draw, because the decor view has no size otherwise.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        // The target directory has to exist already or FileOutputStream throws; try-with-resources
        // closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.getPath());
    }

    /**
     * A depth-first walk; a TextView is recorded without looking inside it, so subclasses such as
     * Button count as single entries.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
