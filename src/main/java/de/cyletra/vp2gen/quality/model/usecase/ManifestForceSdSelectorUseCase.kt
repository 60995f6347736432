package de.cyletra.vp2gen.quality.model.usecase

import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed.SelectedManifestFactory
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.util.DeviceDetection

/**
 * Force selection of SD manifests without user intervention. This UseCase checks remote player configuration to
 * match the playing device and forces the usage of the SD stream.
 *
 * @param remoteConfigProvider provides the fetched remote configuration of the player
 * @param deviceDetection provides information about device capabilities
 */
class ManifestForceSdSelectorUseCase(
    private val remoteConfigProvider: PlayerRemoteConfigController,
    private val deviceDetection: DeviceDetection,
    private val selectedManifestFactory: SelectedManifestFactory
) {

    /**
     * Checks remote player configuration if the currently playing device needs to force SD.
     *
     * @param videoConfig the video config to decide on
     * @param selectedLicenseServer the currently selected license servers
     * @return the [SelectedManifest] if forced SD is required or null.
     */
    suspend fun shouldForceSd(videoConfig: VideoConfig, selectedLicenseServer: SelectedLicenseServer?): SelectedManifest? {
        // A missing remote config, streaming section or list counts as empty, so nothing matches
        // and SD is not forced.
        val sdOnlyManufacturers: List<String> = remoteConfigProvider.getCurrentRemoteConfig()
            ?.streaming
            ?.sdOnlyManufacturers ?: listOf()
        val sdOnlyDevices: List<String> = remoteConfigProvider.getCurrentRemoteConfig()
            ?.streaming
            ?.sdOnlyDevices ?: listOf()

        val manifestSd = videoConfig.sdManifest
        return if (manifestSd != null) {
            val buildModel = deviceDetection.buildModel
            val manufacturer = deviceDetection.manufacturer
            // A match on either the build model or the manufacturer is enough, both compared
            // ignoring case.
            val sdOnly = sdOnlyDevices.any { it.equals(buildModel, ignoreCase = true) } || sdOnlyManufacturers.any { it.equals(manufacturer, ignoreCase = true) }
            // Forcing SD also needs at least one SD source and either a selected SD license server
            // or an SD manifest without license servers.
            if (sdOnly &&
                manifestSd.sources.isNotEmpty() &&
                (selectedLicenseServer?.sd != null || manifestSd.licenseServers.isEmpty())
            ) {
                selectedManifestFactory.createSelectedManifest(
                    manifestSd,
                    videoConfig
                )
            } else {
                // The device is not listed, or the SD manifest cannot be played with the current
                // license servers.
                null
            }
        } else {
            // Without an SD manifest nothing is forced, even on a listed device.
            null
        }
    }
}
