/*
 * Picks a license server for each quality tier and then one manifest, either for streaming or for
 * offline download. For streaming, selectBestVariant first resolves license servers using the
 * remote config's forced-PlayReady device list and the device model. It then hands that result, or
 * null, to the selector use cases in a fixed order. The first non-null answer wins. The class
 * holds no mutable state of its own.
 */
package de.cyletra.vp2gen.util

import androidx.annotation.VisibleForTesting

import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.quality.model.usecase.ManifestForceSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestHdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestUhdSelectorUseCase

class DeviceSpecificManifestSelector(
    private val remoteConfigProvider: PlayerRemoteConfigController,
    private val uhdUseCase: ManifestUhdSelectorUseCase,
    private val forceSdUseCase: ManifestForceSdSelectorUseCase,
    private val hdSelectorUseCase: ManifestHdSelectorUseCase,
    private val sdSelectorUseCase: ManifestSdSelectorUseCase,
    private val deviceDetection: DeviceDetection,
    private val selectedManifestFactory: SelectedManifestTransformed.SelectedManifestFactory
) {

    /**
     * returns a license server considering model of device and default license server
     */
    @VisibleForTesting
    fun findDeviceSpecificLicenseServer(
        manifest: Manifest,
        forcedPlayReadyDevices: List<String>
    ): LicenseServer? {
        // check if this device is in the allow-list
        val playReadyLicenseServer =
            if (forcedPlayReadyDevices.contains(deviceDetection.buildModel)) {
                // A listed device prefers PlayReady but may still get null here if the manifest
                // has no PlayReady server.
                getPlayReadyLicenseServer(manifest)
            } else null // device is not in allow-list, that is ok

        // The fallback order is forced PlayReady, then Widevine, then PlayReady. For example, an
        // unlisted device given a manifest with only a PlayReady server still gets that server. A
        // listed device whose manifest has only Widevine gets Widevine.
        return playReadyLicenseServer
            ?: getDefaultLicenseServer(manifest)
            ?: getPlayReadyLicenseServer(manifest)
    }

    /**
     * Returns the first Widevine entry in list order, or null when there is none.
     */
    @VisibleForTesting
    fun getDefaultLicenseServer(manifest: Manifest): LicenseServer? = manifest.licenseServers.find { lc ->
        lc.encryptionType == LicenseServer.EncryptionType.WIDEVINE
    }

    @VisibleForTesting
    fun getPlayReadyLicenseServer(manifest: Manifest): LicenseServer? = manifest.licenseServers.find { lc ->
        lc.encryptionType == LicenseServer.EncryptionType.PLAYREADY
    }

    @VisibleForTesting
    fun selectBestLicenseServer(videoConfig: VideoConfig): SelectedLicenseServer? {
        // A missing remote config or DRM section gives an empty list, so no device is forced to
        // PlayReady.
        val forcedPlayReadyDevices = remoteConfigProvider.getCurrentRemoteConfig()?.drm?.forcedPlayReadyDevices ?: emptyList()

        // Each tier is resolved on its own, and a tier whose manifest is absent stays null.
        val selectedLicenseServer = SelectedLicenseServer(
            uhd = videoConfig.uhdManifest?.let { findDeviceSpecificLicenseServer(it, forcedPlayReadyDevices) },
            hd = videoConfig.hdManifest?.let { findDeviceSpecificLicenseServer(it, forcedPlayReadyDevices) },
            sd = videoConfig.sdManifest?.let { findDeviceSpecificLicenseServer(it, forcedPlayReadyDevices) },
            download = videoConfig.downloadManifest?.let { findDeviceSpecificLicenseServer(it, forcedPlayReadyDevices) }
        )

        // The result counts as usable if at least one of the UHD, HD or SD tiers has a server. The
        // download tier is not considered, so a config with only a download manifest returns null.
        val isLicenseServerValid = when {
            videoConfig.uhdManifest != null && selectedLicenseServer.uhd != null && videoConfig.uhdManifest?.licenseServers?.isNotEmpty() == true -> true
            videoConfig.hdManifest != null && selectedLicenseServer.hd != null && videoConfig.hdManifest?.licenseServers?.isNotEmpty() == true -> true
            videoConfig.sdManifest != null && selectedLicenseServer.sd != null && videoConfig.sdManifest?.licenseServers?.isNotEmpty() == true -> true
            else -> false
        }

        // If no licens server was found than there is not much one can do to play the content.
        if (!isLicenseServerValid) return null

        return selectedLicenseServer
    }

    @VisibleForTesting
    suspend fun selectBestManifest(
        videoConfig: VideoConfig,
        selectedLicenseServer: SelectedLicenseServer?,
    ): SelectedManifest? {
        // Force-SD is asked first so it can override higher tiers. After that, tiers are tried
        // from highest to lowest, and any use case returning null passes the choice on.
        forceSdUseCase.shouldForceSd(videoConfig, selectedLicenseServer)?.let { return it }
        uhdUseCase.shouldSelectUhd(selectedLicenseServer, videoConfig)?.let { return it }
        hdSelectorUseCase.shouldSelectHd(videoConfig, selectedLicenseServer)?.let { return it }
        sdSelectorUseCase.shouldSelectSd(videoConfig, selectedLicenseServer)?.let { return it }
        return null
    }

    suspend fun selectBestVariant(videoConfig: VideoConfig): Pair<SelectedLicenseServer?, SelectedManifest?> {
        val selectedLicenseServer = selectBestLicenseServer(videoConfig)
        // If no licens server was found than there is not much one can do to play the content.
        if (selectedLicenseServer == null) {
            // Manifest selection still runs without license servers, leaving it to the use cases
            // to decide what can play.
            return Pair(null, selectBestManifest(videoConfig, null))
        }
        return Pair(selectedLicenseServer, selectBestManifest(videoConfig, selectedLicenseServer))
    }

    /**
     * Returns null when there is no download manifest, when the factory rejects it, or when no
     * license server is found.
     */
    suspend fun selectOfflineManifest(videoConfig: VideoConfig): Pair<SelectedLicenseServer?, SelectedManifest?>? {
        val manifest = videoConfig.downloadManifest ?: return null
        val selectedManifest = selectedManifestFactory.createSelectedManifest(manifest, videoConfig) ?: return null
        // Takes the first listed server regardless of encryption type, so the device-specific
        // rules above do not apply offline.
        val selectedLicenseServer = SelectedLicenseServer(download = videoConfig.downloadManifest?.licenseServers?.firstOrNull())
        // if the server does not contain download urls or license servers, we cannot do anything here
        if (selectedLicenseServer.download == null || selectedManifest.manifest.licenseServers.isEmpty()) return null

        return Pair(selectedLicenseServer, selectedManifest)
    }
}
