/*
 * Holds two package lookups. getVersionName asks the package manager for this package's version
 * and returns an empty string if the package can't be found. getAppLink builds the store page
 * address from the package name.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version and the store link of this app.
 */
public final class AppInfo {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
