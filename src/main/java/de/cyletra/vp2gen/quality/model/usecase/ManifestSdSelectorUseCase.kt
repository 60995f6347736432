package de.cyletra.vp2gen.quality.model.usecase

import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed.SelectedManifestFactory
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * Select the SD streaming manifest.
 *
 * @param selectedManifestFactory To generate the SelectedManifest to return.
 */
class ManifestSdSelectorUseCase(
    private val selectedManifestFactory: SelectedManifestFactory
) {
    /**
     * Decide if an SD stream should be selected
     *
     * @param videoConfig VideoConfig of the current video
     * @param selectedLicenseServer the currently selected license servers for playback
     * @return a [SelectedManifest] suited to select SD manifests.
     */
    public suspend fun shouldSelectSd(
        videoConfig: VideoConfig,
        selectedLicenseServer: SelectedLicenseServer?
    ): SelectedManifest? {
        val manifestSd = videoConfig.sdManifest
        return if (manifestSd != null) {
            // SD needs at least one source and either a selected SD license server or a manifest
            // that lists no license servers.
            if (manifestSd.sources.isNotEmpty() &&
                (selectedLicenseServer?.sd != null || manifestSd.licenseServers.isEmpty())
            ) {
                return selectedManifestFactory.createSelectedManifest(
                    manifestSd,
                    videoConfig
                )
            } else {
                // The SD manifest exists but has no sources or lacks its required license server.
                null
            }
        } else {
            // Null means no SD manifest can be selected for this video.
            null
        }
    }
}
