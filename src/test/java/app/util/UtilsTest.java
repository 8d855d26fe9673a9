/*
 * Robolectric tests for CompatUtils, ResultUtils, FileSizeFormatter and FileNameResolver. They
 * cover permission and app-op checks, shape and set factories, result wrapping, closing with
 * suppression, elevation on MaterialShapeDrawable backgrounds, reading a whole reader, size
 * strings, and display names for content and file Uris. Shadows grant permissions and set app-op
 * modes, and the local Names provider answers queries, so each branch can be driven. thrownBy
 * captures what an action throws and fails the test when nothing is thrown.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.collection.ArraySet;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CompatUtils, ResultUtils, FileSizeFormatter and FileNameResolver. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkPermissionOpGrantsOrDenies() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // The result is denied until the shadow grants the permission and granted after that. Once
        // the location op is set to ignored, the separate result -2 comes back.
        assertEquals(PackageManager.PERMISSION_DENIED, CompatUtils.checkPermissionOp(app, permission));
        shadowOf(app).grantPermissions(permission);
        assertEquals(PackageManager.PERMISSION_GRANTED, CompatUtils.checkPermissionOp(app, permission));
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_FINE_LOCATION,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, CompatUtils.checkPermissionOp(app, permission));
    }

    @Test
    public void strategiesSetsAndResults() {
        // 0 gives a rounded treatment and 1 a cut one, and an unknown value such as 7 falls back
        // to rounded.
        assertTrue(CompatUtils.createStrategy(0) instanceof RoundedCornerTreatment);
        assertTrue(CompatUtils.createStrategy(1) instanceof CutCornerTreatment);
        assertTrue(CompatUtils.createStrategy(7) instanceof RoundedCornerTreatment);

        // The flag changes the cut-off: with false, up to 256 elements give an ArraySet; with
        // true, up to 128 do. One more gives a HashSet.
        assertTrue(CompatUtils.createSet(256, false) instanceof ArraySet);
        assertTrue(CompatUtils.createSet(257, false) instanceof HashSet);
        assertTrue(CompatUtils.createSet(128, true) instanceof ArraySet);
        assertTrue(CompatUtils.createSet(129, true) instanceof HashSet);

        IOException cause = new IOException("lost");
        // Unwrapping a CompletedExceptionally gives a failure, which toResultWith turns back into
        // a CompletedExceptionally holding the same cause.
        Object failure = CompatUtils.unwrapValue(new CompletedExceptionally(cause, false), null);
        assertSame(cause, ((CompletedExceptionally) CompatUtils.toResultWith(failure, null)).cause);
        // throwOnFailure rethrows the original cause whether the failure came from unwrapValue or
        // from toFailure, and a plain value passes without throwing.
        assertSame(cause, thrownBy(() -> ResultUtils.throwOnFailure(failure)));
        assertSame(cause, thrownBy(() -> ResultUtils.throwOnFailure(ResultUtils.toFailure(cause))));
        ResultUtils.throwOnFailure("value");
        assertEquals("value", CompatUtils.unwrapValue("value", null));
        assertEquals("value", CompatUtils.toResultWith("value", null));
        // A non-null second argument wraps even a plain value in CompletedWithCancellation.
        assertTrue(CompatUtils.toResultWith("value", x -> null) instanceof CompletedWithCancellation);
    }

    @Test
    public void closeSafelyThrowsOrSuppresses() {
        IOException closeFailure = new IOException("close");
        Closeable closeable = () -> { throw closeFailure; };
        // Without a pending cause the close failure is thrown; with one, it is added to that cause
        // as suppressed and nothing is thrown.
        assertSame(closeFailure, thrownBy(() -> CompatUtils.closeSafely(closeable, null)));
        Throwable cause = new IllegalStateException();
        CompatUtils.closeSafely(closeable, cause);
        assertSame(closeFailure, cause.getSuppressed()[0]);
    }

    @Test
    public void elevationHelpersSetTheShapeDrawable() {
        // A MaterialComponents theme context lets createWithElevationOverlay build a drawable that
        // has an elevation overlay.
        Context dark = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents);
        MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(dark, 0f);
        FrameLayout outer = new FrameLayout(app);
        FrameLayout inner = new FrameLayout(app);
        View view = new View(app);
        // With parents at elevations 4 and 3, the parent absolute elevation set on the drawable is
        // their sum, 7, while setElevation passes 6 straight through.
        outer.setElevation(4f);
        inner.setElevation(3f);
        outer.addView(inner);
        inner.addView(view);
        view.setBackground(drawable);
        CompatUtils.setElevation(view, 6f);
        assertEquals(6f, drawable.getElevation(), 0f);
        CompatUtils.setParentAbsoluteElevation(view, drawable);
        assertEquals(7f, drawable.getParentAbsoluteElevation(), 0f);

        // A drawable not built with an elevation overlay, and not the view's background, stays at
        // 0.
        MaterialShapeDrawable plain = new MaterialShapeDrawable();
        CompatUtils.setParentAbsoluteElevation(view, plain);
        assertEquals(0f, plain.getParentAbsoluteElevation(), 0f);
    }

    @Test
    public void readAllReadsALongTextWhole() {
        StringBuilder text = new StringBuilder();
        // 3000 lines give 28,890 characters, and the test passes only if readAll returns every one
        // of them.
        for (int i = 0; i < 3000; i++) text.append("line ").append(i).append('\n');
        assertEquals(text.toString(), ResultUtils.readAll(new StringReader(text.toString())));
    }

    @Test
    public void formatSizePicksTheUnit() {
        // Zero prints as "0 KB" while 5 bytes print as "5 B"; larger sizes keep one decimal and
        // drop it when it is zero, as in 1536 = 1.5 KB and 1048576 = 1 MB.
        assertEquals("0 KB", FileSizeFormatter.formatSize(0));
        assertEquals("5 B", FileSizeFormatter.formatSize(5));
        assertEquals("1.5 KB", FileSizeFormatter.formatSize(1536));
        assertEquals("1 MB", FileSizeFormatter.formatSize(1048576));
        assertEquals("2.3 GB", FileSizeFormatter.formatSize(2469606195L));
        assertEquals("2 TB", FileSizeFormatter.formatSize(2L << 40));
    }

    @Test
    public void getDisplayNameFromProviderOrPath() {
        // A provider row supplies the name; with no row, the last path segment "43" is used; and a
        // file Uri yields its file name.
        Robolectric.setupContentProvider(Names.class, "names");
        assertEquals("Shown.kt", FileNameResolver.getDisplayName(Uri.parse("content://names/doc/42"), app));
        assertEquals("43", FileNameResolver.getDisplayName(Uri.parse("content://names/empty/43"), app));
        assertEquals("Main.kt", FileNameResolver.getDisplayName(Uri.fromFile(new File("/sdcard/code/Main.kt")), app));
    }

    /**
     * fail throws, so the return after it is never reached.
     */
    private static Throwable thrownBy(Runnable action) {
        try {
            action.run();
        } catch (Throwable t) {
            return t;
        }
        fail("nothing thrown");
        return null;
    }

    /** A document provider that names "doc" documents "Shown.kt" and has no row for others. */
    public static class Names extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            // Only paths under /doc/ get a row; any other Uri sees an empty cursor that has just
            // the _display_name column.
            if (uri.getPath().startsWith("/doc/")) cursor.addRow(new Object[] {"Shown.kt"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
