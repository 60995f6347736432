package de.zenvotor.mobileSDK;

import android.content.Context;

class ScIndexHtmlGenerator {

    /**
     * Builds the smartplay html around the SDK script, which comes from the remote server, the cache
     * or the built-in asset.
     */
    static void generate(final Context context, final Listener listener) {
        ScSdkCache.load(context, new ScSdkCache.SdkCacheListener() {
            @Override
            public void onSdkLoaded(final String js) {
                final String adView = AssetReaderHelper.readAsset(context, "smartplay/index.html");
                listener.onHtml(String.format(adView, js));
            }
        });
    }

    interface Listener {
        void onHtml(String index);
    }
}
