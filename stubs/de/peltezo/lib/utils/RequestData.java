// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): the app facts an invitation request
// carries (package name, version, app identifier).
package de.peltezo.lib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class RequestData {
    public final String packageName;
    public final String versionName;
    public final String appIdentifier;

    public RequestData(Context context) {
        packageName = context.getPackageName();
        String version = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        versionName = version;
        appIdentifier = DataStorage.getValue(context, "appIdentifier");
    }
}
