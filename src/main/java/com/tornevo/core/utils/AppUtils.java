/*
 * Static helpers over the app-wide Appx.context: preference access, string lookup, null-or-empty
 * tests, login and network checks, and creating camera image files. Some methods only delegate, so
 * getString and getStringResource, and isEmptyList and isNullOrEmpty, give identical results.
 */
package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tornevo.core.Appx;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getStringResource(int id) {
        // Precondition: Appx.context is set before any call; strings resolve against that context,
        // not a screen's.
        return Appx.context.getString(id);
    }

    public static String getString(int id) {
        return getStringResource(id);
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isNullOrEmpty(list);
    }

    public static boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNonEmpty(String text) {
        return !isEmptyText(text);
    }

    public static boolean isLoggedIn() {
        // Builds a fresh LoginManager on each call; a missing token comes back null, which
        // isNonEmpty treats as logged out.
        return isNonEmpty(new LoginManager(Appx.context).getToken());
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /** A new empty JPEG file in the app's pictures folder, for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        File folder = new File(context.getCacheDir(), "pictures");
        // The isDirectory test comes first because mkdirs returns false for an existing folder,
        // which would otherwise be reported as a failure.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // createTempFile picks a unique middle part after "IMG_", so repeated calls never
        // overwrite an earlier file.
        return File.createTempFile("IMG_", ".jpg", folder);
    }
}
