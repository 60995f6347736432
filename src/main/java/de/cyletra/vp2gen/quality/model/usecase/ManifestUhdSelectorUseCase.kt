package de.cyletra.vp2gen.quality.model.usecase

import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed.SelectedManifestFactory
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * Selects an UHD manifest depending on the given values.
 *
 * First checks if UHD is allowed for the user and the device.
 *
 * @param isUhdAllowedUseCase To decide if current user can see UHD manifests.
 * @param selectedManifestFactory To generate the SelectedManifest to return.
 */
class ManifestUhdSelectorUseCase(
    private val isUhdAllowedUseCase: IsUhdAllowedUseCase,
    private val selectedManifestFactory: SelectedManifestFactory
) {

    /**
     * Decide if an UHD stream should be selected
     *
     * @param selectedLicenseServer the currently selected license servers for playback
     * @param videoConfig VideoConfig of the current video
     * @return a [SelectedManifest] if UHD was selected. In other case null.
     */
    suspend fun shouldSelectUhd(selectedLicenseServer: SelectedLicenseServer?, videoConfig: VideoConfig): SelectedManifest? {
        val manifestUhd = videoConfig.uhdManifest
        return if (manifestUhd != null) {
            // The allowance check runs first and short-circuits the rest. It reads the remote and
            // player config on each call.
            if (isUhdAllowedUseCase.isUhdAllowed(videoConfig) &&
                manifestUhd.sources.isNotEmpty() &&
                (selectedLicenseServer?.uhd != null || manifestUhd.licenseServers.isEmpty())
            ) {
                return selectedManifestFactory.createSelectedManifest(
                    manifestUhd,
                    videoConfig
                )
            } else {
                // UHD is not allowed, has no sources, or lacks its required license server.
                null
            }
        } else {
            null
        }
    }
}
