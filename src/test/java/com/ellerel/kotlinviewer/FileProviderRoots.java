/*
 * Clears FileProvider's static root cache by reflection, so each test resolves share URIs against
 * its own fresh external files dir.
 */
package com.ellerel.kotlinviewer;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider caches its roots statically, while Robolectric gives each test a new external
 * files dir: tests that share a file forget the cached roots first.
 */
public final class FileProviderRoots {

    private FileProviderRoots() {
    }

    public static void forget() throws Exception {
        // Reads the private static field by name; it holds the roots cached for each authority.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
