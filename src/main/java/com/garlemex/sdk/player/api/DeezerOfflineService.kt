package com.garlemex.sdk.player.api

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.model.DeezerOfflineState
import com.garlemex.sdk.player.model.DeezerDownloadable

/**
 * This type allows you to interact with the player's offline service.
 */
@Suppress("UNUSED")
public interface DeezerOfflineService {
    /**
     * Starts downloading the provided content.
     * @param content that will be downloaded.
     */
    public fun download(content: DeezerDownloadable)

    /**
     * Starts downloading the provided content.
     * @param content that will be downloaded.
     * @param callback notified with the outcome of the download.
     */
    public fun downloadWithCallback(
        content: DeezerDownloadable,
        callback: DeezerCallback<DeezerOfflineState>,
    )

    /**
     * Stops the download of the content.
     * @param content the content whose download is cancelled.
     */
    public fun cancelDownload(content: DeezerDownloadable)

    /**
     * Removes the download of the content.
     * @param content the content whose download is removed.
     */
    public fun removeDownload(content: DeezerDownloadable)

    /**
     * Resumes downloading the provided content.
     * @param content that will be downloaded
     */
    public fun resumeDownload(content: DeezerDownloadable)

    /**
     * Retrieves the list of downloaded content.
     * @param callback notified with the downloaded content.
     */
    public fun fetchDownloads(callback: DeezerCallback<DeezerOfflineException>)

    /**
     * Retrieves the offline content.
     * @param callback notified with the offline content.
     */
    public fun fetchOfflineContent(callback: DeezerCallback<DeezerOfflineException>)
}
