package com.garlemex.sdk.internal.cache2;

public interface DownloadListener {

    /**
     * Called when loading starts
     */
    void onStart(MediaInfo mediaInfo);
    /**
     * Called on error
     */
    void onError(MediaInfo mediaInfo, Exception e);
    /**
     * Provide progress info
     */
    void onProgress(MediaInfo mediaInfo, double progress, long bytesWritten, long fileSize, String ip);

    /**
     * Notify status change
     */
    void onStatusChange(MediaInfo mediaInfo, int status);

    void onChunk(MediaInfo mediaInfo, long bytesWritten, String ip);

    void onCancel(MediaInfo mediaInfo);

    void onFailure(MediaInfo mediaInfo, Exception e);
}
