/*
 * Deletes everything inside the app's cache directory but keeps the directory itself, working
 * depth first through any subfolders.
 */
package com.solbetor.fxmaster.Utils;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directory.
 */
public class cleatCache {

    public static void deleteCache(Context context) {
        File dir = context.getCacheDir();
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
    }

    /**
     * Children are deleted first because File.delete removes a directory only when it is empty;
     * for a plain file it deletes just that file.
     */
    private static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }
}
