/*
 * Turns a byte count into a short readable size, using the largest binary unit from TB down to B
 * that the count reaches.
 */
package app.util;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;

public final class FileSizeFormatter {
    public static final String formatSize(long bytes) {
        long[] divider = {1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] type = {"TB", "GB", "MB", "KB", "B"};

        String str = "0 KB";

        // Zero and negative counts keep the "0 KB" text.
        if (bytes > 0) {
            str = null;
            for (int i = 0; i < 5; i++) {
                long n = divider[i];
                if (bytes >= n) {
                    str = type[i];
                    double result;
                    if (n > 1L) {
                        result = (double)bytes / (double)n;
                    } else {
                        result = (double)bytes;
                    }
                    // Up to one decimal place, with digit grouping: 1536 bytes gives 1.5 KB, and
                    // 500 bytes gives 500 B.
                    String formatResult = new DecimalFormat("#,##0.#").format(result);
                    str = formatResult + " " + str;
                    break;
                }
            }
            Intrinsics.checkNotNull(str);
        }
        return str;
    }



}
