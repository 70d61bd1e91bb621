package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** What the device's Play services offer to messaging. */
public final class ServiceMetadata {
    private final Context context;

    public ServiceMetadata(Context context) {
        this.context = context;
    }

    /** Play services' version code, -1 when it is not installed. */
    public int gmsVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** 1 when Play services has the legacy registration service, else 0. */
    public int legacyImplementation() {
        Intent register = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        return context.getPackageManager().queryIntentServices(register, 0).isEmpty() ? 0 : 1;
    }
}
