/*
 * Decides whether a download's offline license can be renewed, for the current playlist item or
 * for a given download id. The download is looked up by id, then checked in order: progressive
 * content, license servers in its manifest, and finally a stored license matched by the first
 * source URL.
 */
package de.cyletra.vp2gen.offline.model.usecase

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider

class PlayerIsRenewableOfflineLicenseUseCase(
    private val offlineLicenseProvider: PlayerOfflineLicenseProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val downloadsFlowProvider: DownloadsFlowProvider,
) {

    suspend fun isCurrentContentRenewableLicense(): Boolean {
        // Yields false when there is no current item, no meta id, or the download id is unknown.
        return videoConfigProvider.getCurrentPlaylistItem()
            ?.videoConfig?.meta?.id?.let {
                isRenewableLicense(it)
            } ?: false
    }


    /**
     * Returns null only when no download has this id.
     */
    suspend fun isRenewableLicense(id: String): Boolean? {
        return downloadsFlowProvider.getDownload(id)?.let { download ->
            if (download.isProgressiveContent)
                return false
            if (download.downloadManifest.licenseServers.isNotEmpty())
                return true
            val url = download.downloadManifest.sources
                .firstOrNull()?.url ?: return false
            // True only if the first stored license whose URL equals the first source URL has an
            // origin server.
            offlineLicenseProvider
                .getLicenses()
                .firstOrNull { it.url == url }
                ?.originServer != null
        }
    }
}
