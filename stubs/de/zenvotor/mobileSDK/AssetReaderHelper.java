// Stand-in for part of the ad SDK de.zenvotor.mobileSDK (not served): reads a text file from the app's
// assets; a missing asset reads as empty.
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class AssetReaderHelper {
    private AssetReaderHelper() {
    }

    static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.w("AssetReaderHelper", "asset " + path + " not readable", e);
            return "";
        }
    }
}
