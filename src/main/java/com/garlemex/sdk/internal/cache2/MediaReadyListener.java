/*
 * Callback that receives a media once it is ready.
 */
package com.garlemex.sdk.internal.cache2;

public interface MediaReadyListener {

    void onMediaReady(MediaInfo mediaInfo);
}
