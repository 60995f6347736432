// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): builds the invitation URL from the
// setting peltezo.endpoint (no setting, no request: the service then has nothing to check).
package de.peltezo.lib.utils;

import android.content.Context;
import android.net.Uri;

public final class URLBuilder {
    private URLBuilder() {
    }

    public static String buildUrl(Context context, RequestData data) {
        String endpoint = System.getProperty("peltezo.endpoint");
        if (endpoint == null || data.appIdentifier == null) return null;
        return Uri.parse(endpoint).buildUpon()
            .appendQueryParameter("app", data.appIdentifier)
            .appendQueryParameter("package", data.packageName)
            .appendQueryParameter("version", String.valueOf(data.versionName))
            .build().toString();
    }
}
