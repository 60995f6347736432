/*
 * Converts internal offline downloads into the player-facing form, attaching a matching renewable
 * license and computing playability and cache availability. Both public entry points fetch the
 * licenses once on the IO dispatcher and then map each download against that single list.
 */
package de.cyletra.vp2gen.offline.model.usecase

import android.net.Uri
import de.cyletra.vp2gen.offline.OfflineManager
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.offline.model.DownloadProgress
import de.cyletra.vp2gen.offline.model.OfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import de.cyletra.vp2gen.offline.model.RenewableLicense
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerOfflineDownloadToPublicUseCase(
    private val licenseProvider: PlayerOfflineLicenseProvider,
    private val offlineManager: OfflineManager,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun toPlayerOfflineDownload(
        offlineDownload: OfflineDownload
    ) = withContext(ioDispatcher) {
        val licenses = licenseProvider.getLicenses()
        findLicenseAndMap(offlineDownload, licenses)
    }

    suspend fun map(
        list: List<OfflineDownload>
    ) = withContext(ioDispatcher) {
        val licenses = licenseProvider.getLicenses()
        list.map { download ->
            findLicenseAndMap(download, licenses)
        }
    }

    private suspend fun findLicenseAndMap(
        offlineDownload: OfflineDownload,
        licenses: List<RenewableLicense>
    ): PlayerOfflineDownload {
        val downloadUrl = offlineDownload.downloadUrl
        // Takes the first license that matches either by id or by download URL, so list order
        // decides between candidates; a null download URL can only match by id.
        val license: RenewableLicense? = licenses
            .firstOrNull { license ->
                license.id == offlineDownload.id || (downloadUrl != null && license.url == downloadUrl)
            }

        return PlayerOfflineDownload(
            id = offlineDownload.id,
            downloadManifest = offlineDownload.downloadManifest,
            progress = offlineDownload.progress,
            isPlayable = isPlayable(offlineDownload, license),
            needsLicense = !offlineDownload.isProgressiveContent,
            renewableLicense = license,
            isCacheAvailable = isCacheAvailable(
                offlineDownload,
                downloadUrl ?: "",
                offlineDownload.progress.bytesDownloaded
            ),
            error = offlineDownload.error
        )
    }

    private fun isPlayable(
        download: OfflineDownload,
        license: RenewableLicense?
    ): Boolean {
        val isValidLicense = license?.isValid() ?: false
        // Requires state DONE, plus either a valid license or progressive content with no matched
        // license; progressive content with an invalid license is therefore not playable.
        return download.progress.state == DownloadProgress.DownloadState.DONE
                && (isValidLicense || download.isProgressiveContent && license == null)
    }

    /**
     * The cache check runs only once the state is DONE, using the downloaded byte count as the
     * length.
     */
    private suspend fun isCacheAvailable(
        download: OfflineDownload,
        downloadURL: String,
        length: Long
    ) = download.progress.state == DownloadProgress.DownloadState.DONE
            && offlineManager.checkCache(Uri.parse(downloadURL), length)
}
