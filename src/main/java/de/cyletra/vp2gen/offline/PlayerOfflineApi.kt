package de.cyletra.vp2gen.offline

import de.cyletra.vp2gen.offline.model.PlayerOfflineContent
import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineRRNCallback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages offline downloads and their licenses. Most calls suspend, but pause, resume and the
 * callback setter do not.
 */
public interface PlayerOfflineApi {
    public suspend fun addDownload(offlineContent: PlayerOfflineContent)

    public suspend fun clearDownloads()

    /**
     * For fetching a specific offline download
     *
     * @return null or download
     */
    public suspend fun getDownload(id: String): PlayerOfflineDownload?

    public fun getDownloadsFlow(): Flow<List<PlayerOfflineDownload>>

    /**
     * @return true if the current content has a renewable license else false
     */
    public suspend fun isCurrentContentRenewableLicense(): Boolean

    /**
     * @return true if downloads are paused else false
     */
    public suspend fun isPaused(): Boolean

    /**
     * Unlike isPaused, this StateFlow always holds a current value that new collectors receive
     * immediately.
     */
    public fun isPausedFlow(): StateFlow<Boolean>

    /**
     * @return true - if the content has valid and renewable license
     */
    public suspend fun isRenewableLicense(contentId: String): Boolean?

    /**
     * @return the current list of all offline downloads
     */
    public suspend fun listDownloads(): List<PlayerOfflineDownload>

    public fun pauseDownloads()

    public suspend fun removeDownload(id: String)

    public suspend fun renewCurrentContentLicense()

    /**
     * Renews the license for one content id. renewCurrentContentLicense renews the current content
     * instead.
     */
    public suspend fun renewLicense(contentId: String)

    public fun resumeDownloads()

    public fun setRRNCallback(callback: PlayerOfflineRRNCallback)
}
