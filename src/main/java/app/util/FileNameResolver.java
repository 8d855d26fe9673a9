package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import s8.i_2;

public final class FileNameResolver {

    public static String cachedKey;
    public static String cachedAuthority;
    public static String cachedValue;
    public static Uri cachedUri;

    public static String cachedName = "";

    @SuppressLint({"Recycle", "Range"})
    public static final String getDisplayName(Uri uri, Context context) {
        String name = null;
        if (l8.Intrinsics.areEqual(uri.getScheme(), "content")) {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver == null ? null : contentResolver.query(uri, null, null, null, null);
            l8.Intrinsics.checkNotNull(cursor);
            try {
                name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("_display_name")) : null;
                cursor.close();
            } catch (Throwable ex) {
                try {
                    throw ex;
                } finally {
                    CompatUtils.closeSafely(cursor, ex);
                }
            }
            CompatUtils.closeSafely(cursor, null);
        }
        if (name == null) {
            name = uri.getPath();
            l8.Intrinsics.checkNotNull(name);
            int cut = i_2.t(name, '/', 0, false, 6);
            // Only the text after the cut index is kept. When the cut is -1, the whole path is
            // returned.
            if (cut != -1) {
                name = name.substring(cut + 1);
                l8.Intrinsics.c(name, "this as java.lang.String).substring(startIndex)");
            }
        }
        return name;
    }
}
