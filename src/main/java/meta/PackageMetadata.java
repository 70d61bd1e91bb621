/*
 * Reads the app's own package info from the package manager on each call; gmsVersionCode is a
 * plain field set from outside.
 */
package meta;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's version, and Play services' version code once the messaging hub has looked it up (0 before). */
public final class PackageMetadata {
    public final Context context;
    public int gmsVersionCode;

    public PackageMetadata(Context context) {
        this.context = context;
    }

    public String appVersion() {
        PackageInfo info = own();
        // The integer version code as decimal text, e.g. 42 gives "42"; null if the package
        // manager cannot find this package.
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public String appVersionName() {
        PackageInfo info = own();
        return info == null ? null : info.versionName;
    }

    private PackageInfo own() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
