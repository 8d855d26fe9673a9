/*
 * Resolves a user-visible file name for a Uri and exposes static fields for the open file's code,
 * location, name, Uri and extension. For content URIs the provider's display name is queried. For
 * other URIs, or when the query yields no name, the last path segment is used.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileNameResolver {

    public static String cachedCode;
    // The open file as a content URI string from API 29, as a file path below it.
    public static String cachedFileLocation;
    public static String cachedFileName;
    public static Uri cachedUri;

    public static String cachedExtension = "";

    @SuppressLint({"Recycle", "Range"})
    public static final String getDisplayName(Uri uri, Context context) {
        String name = null;
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver == null ? null : contentResolver.query(uri, null, null, null, null);
            // A null cursor, including one from a null resolver, fails here with an exception
            // instead of falling back to the path.
            Intrinsics.checkNotNull(cursor);
            try {
                // An empty cursor or a null column value leaves name null, which triggers the path
                // fallback below.
                name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_display_name")) : null;
                cursor.close();
            } catch (Throwable ex) {
                try {
                    throw ex;
                } finally {
                    // On failure the cursor is closed with the failure passed along, so a close
                    // error is attached as suppressed and the original failure is rethrown.
                    CompatUtils.closeSafely(cursor, ex);
                }
            }
            CompatUtils.closeSafely(cursor, null);
        }
        if (name == null) {
            name = uri.getPath();
            Intrinsics.checkNotNull(name);
            // Example: the path /docs/notes/a.json is cut after its last slash to give a.json; a
            // path with no slash is returned whole.
            int cut = StringsKt.lastIndexOf(name, '/', StringsKt.getLastIndex(name), false);
            if (cut != -1) {
                name = name.substring(cut + 1);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
            }
        }
        return name;
    }
}
