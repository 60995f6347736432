package de.cyletra.vp2gen.offline.model.usecase

import de.cyletra.vp2gen.OnLicenseRenewed
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Handles renewal of offline/stored licenses.
 *
 * It looks up the license server of a renewable license (stored with the download or available through the
 * [PlayerOfflineLicenseProvider]), falls back to the download manifest's license servers, and lets
 * [PlayerOfflineLicenseUseCase] fetch and store the renewed license.
 */
class PlayerRenewOfflineLicenseUseCase(
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val eventManager: PluginEventManager,
    private val offlineLicenseProvider: PlayerOfflineLicenseProvider,
    private val offlineLicenseUseCase: PlayerOfflineLicenseUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    private suspend fun checkPrerequirementsAndRenewLicense(
        contentUrl: String?,
        contentId: String,
        licenseServerUrl: String?,
    ) {
        withContext(ioDispatcher) {
            // Both the server and the content URL are needed before fetching. If either is null,
            // no request is made and the renewal fails with an exception.
            if (licenseServerUrl != null && contentUrl != null) {
                offlineLicenseUseCase.fetchAndStoreLicense(contentId, licenseServerUrl, contentUrl)
            } else {
                logInvalidArguments(licenseServerUrl, contentUrl)
            }
        }
    }

    /**
     * Always throws PlayerLicenseRenewFailedException, never returns. The message names each null
     * argument, so with both null it lists both the server and manifestUrl.
     */
    private fun logInvalidArguments(
        serverUrl: String?,
        manifestUrl: String?,
    ): Nothing {
        throw PlayerOfflineException.PlayerLicenseRenewFailedException(
            message = buildString {
                append("PlayerRenewOfflineLicenseUseCase can not renew license ")
                if (serverUrl == null) append("server is null ")
                if (manifestUrl == null) append("manifestUrl is null ")
            },
        )
    }

    @Suppress("ThrowsCount")
    suspend fun renewCurrentOfflineContentLicense(): Job? = withContext(ioDispatcher) {
        val item = videoConfigProvider.getCurrentPlaylistItem()
            ?: throw IllegalStateException("Missing current playlist item.")

        val manifestUrl = item.selectedManifest?.url
            ?: throw PlayerOfflineException.PlayerRenewCurrentLicenseMissingManifestException()

        val server = item.selectedLicenseServer?.download?.address
            ?: throw PlayerOfflineException.PlayerMissingLicenseServerException()

        val contentId = item.videoConfig.meta.id
        offlineLicenseUseCase.fetchAndStoreLicense(contentId, server, manifestUrl)
        // Fired only after fetchAndStoreLicense returns. If the fetch throws, no OnLicenseRenewed
        // event is sent.
        eventManager.fireEvent(OnLicenseRenewed, null)
    }

    suspend fun renewOfflineLicense(
        download: PlayerOfflineDownload,
    ) = withContext(ioDispatcher) {
        with(download) {
            // we must use a manifest URL to find the offline/stored/local license available
            val firstManifestUrl = downloadManifest.sources.firstOrNull()?.url

            // first search locally for a renewable license for the a given manifest url
            var server = renewableLicense?.originServer
                ?: offlineLicenseProvider.getLicense(firstManifestUrl)?.originServer

            // last resort, choose the first server listed in this downloadManifest
            if (server == null) {
                // Reached only when neither the download's renewable license nor the provider
                // gives an origin server.
                server = downloadManifest.licenseServers.firstOrNull()?.address
            }
            // Unlike renewal of the current content, this path fires no OnLicenseRenewed event.
            checkPrerequirementsAndRenewLicense(
                contentUrl = firstManifestUrl,
                contentId = id,
                licenseServerUrl = server,
            )
        }
    }
}
