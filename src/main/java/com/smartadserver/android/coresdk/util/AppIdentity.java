/*
 * Caches the host app's package name and user-visible label in a lazily created singleton, both
 * resolved once from the first Context given to getInstance. The label is "(unknown)" when the
 * package manager cannot find the application info.
 */
package com.smartadserver.android.coresdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppIdentity {

    private static AppIdentity instance;

    private String appLabel;
    private String packageName;


    private AppIdentity(Context context) {
        packageName = context.getApplicationContext().getPackageName();

        PackageManager pm = context.getPackageManager();
        try {
            appLabel = (String) pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            appLabel = "(unknown)";
        }

    }


    /**
     * @return the Singleton instance of this class
     */
    public static AppIdentity getInstance(Context context) {
        // Once an instance exists, the Context argument of later calls is ignored.
        if (instance == null) {
            instance = new AppIdentity(context);
        }

        return instance;
    }


    public String getAppLabel() {
        return appLabel;
    }


    public String getPackageName2() {
        return packageName;
    }
}
