/*
 * Reads build identity at runtime: version name and version code from the PackageManager entry for
 * this package, and a revision string from the raw resource R.raw.revision. Each method logs
 * failures through Timber and returns a fallback value instead of throwing.
 */
package de.seltato.everest.util;

import android.content.Context;
import android.content.pm.PackageManager;

import de.seltato.tvnow.R;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class VersionUtils {

    /**
     * Returns an empty string when the package lookup fails or throws NullPointerException.
     */
    public static String getVersionName(final Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            Timber.d("getVersion: " + e);
        }
        return version;
    }

    public static int getVersionCode(final Context context) {
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            Timber.d("getVersionCode: " + e);
        }
        // A code of 0, whether caught from a failed lookup or actually reported, is replaced by
        // the fixed value 65, so callers never receive 0.
        if (code == 0) {
            code = 65;
        }
        Timber.d("getVersionCode: " + code);
        return code;
    }

    /**
     * Sizes the buffer from available(), reads it, and decodes the bytes as UTF-8; any IOException
     * returns "000" instead.
     */
    public static String getRevision(final Context context) {
        String revision = "";
        InputStream inputStream = context.getResources().openRawResource(R.raw.revision);
        try {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            revision = new String(buffer, "UTF-8");
        } catch (IOException e) {
            Timber.d("getRevision: " + e);
            revision = "000";
        } finally {
            // Closing runs in finally so the raw resource stream is released even after a read
            // failure; an error while closing is only logged.
            try {
                inputStream.close();
            } catch (IOException e) {
                Timber.d("getRevision: " + e);
            }
        }
        return revision;
    }
}
