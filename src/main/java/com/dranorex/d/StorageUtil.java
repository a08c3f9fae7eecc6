/*
 * Maps each kind of app file to a subdirectory and creates that subdirectory on demand, so every
 * getter that goes through dir() returns a path whose folder exists. Cache paths are derived from
 * the url, so the same url always lands on the same file, and isCached checks that file.
 * clearCache empties the download folders and leaves photos and recordings in place.
 */
package com.dranorex.d;

import android.content.Context;
import android.os.Environment;

import com.dranorex.base.AbsApp;
import com.dranorex.util.UrlEncoder;

import java.io.File;

/**
 * Files of the app live under its external files directory (internal files when there is none):
 * audio/ for downloaded stories, cache/ for downloaded images, photo/ for taken and clipped photos.
 */
public class StorageUtil {
    public static final File rootDir = Environment.getExternalStorageDirectory();

    /**
     * getExternalFilesDir returns null when shared storage is not available, and the app's
     * internal files directory is used instead. The folder's existence is checked again on every
     * call.
     */
    private static File dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The audio directory, ending with a separator so that a file name can be appended.
     */
    public static String getStorageDir(Context context) {
        return dir(context, "audio").getPath() + File.separator;
    }

    public static String getCachePath(Context context, String url) {
        // UrlEncoder turns the url into the file name, so one url always maps to one file in
        // cache/.
        return new File(dir(context, "cache"), UrlEncoder.encode(url)).getPath();
    }

    public static boolean isCached(Context context, String url) {
        File file = new File(getCachePath(context, url));
        // A zero-length file counts as not cached. This covers a download that created the file
        // but wrote nothing into it.
        return file.exists() && file.length() > 0;
    }

    public static File getRecordFile(Context context) {
        // This only names a new file in record/ and does not create it. The name is "record", the
        // current milliseconds and ".mp3", so two calls within the same millisecond get the same
        // name.
        return new File(dir(context, "record"), "record" + System.currentTimeMillis() + ".mp3");
    }

    public static File getPhotoDir(Context context) {
        return dir(context, "photo");
    }

    public static File getDiskCacheDir(AbsApp app) {
        // This is the app's system cache directory, not the cache/ folder used for images.
        // clearCache does not touch it.
        return app.getCacheDir();
    }

    /**
     * Deletes the downloaded audio and image files.
     */
    public static void clearCache(Context context) {
        // Only the contents are removed: the audio and cache folders themselves remain, and photo/
        // and record/ are left alone.
        delete(dir(context, "audio"));
        delete(dir(context, "cache"));
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // A subfolder's children are removed first because File.delete fails on a
                // non-empty directory. listFiles returns null for a plain file or on an I/O error,
                // which ends that branch.
                if (f.isDirectory()) {
                    delete(f);
                }
                f.delete();
            }
        }
    }

    /**
     * Name test of FileNameFilter. mode 0: same name, 1: starts with, 2: ends with, other: contains;
     * all ignoring case. An empty pattern matches every name; recursive does not change the test.
     */
    public static boolean matches(String name, String pattern, int mode, boolean recursive) {
        // Example: name "Story.MP3" with pattern ".mp3" and mode 2 lowercases to "story.mp3" and
        // ".mp3", so it matches. Mode 0 with the same values does not match.
        if (pattern == null || pattern.length() == 0) {
            return true;
        }
        String n = name.toLowerCase();
        String p = pattern.toLowerCase();
        switch (mode) {
            case 0:
                return n.equals(p);
            case 1:
                return n.startsWith(p);
            case 2:
                return n.endsWith(p);
            default:
                return n.contains(p);
        }
    }
}
