package de.cyletra.vp2gen.quality.model.usecase

import de.cyletra.vp2gen.config.model.SelectedLicenseServer
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed.SelectedManifestFactory
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * The UseCase deciding if a HD manifest has to be selected.
 */
class ManifestHdSelectorUseCase(
    private val selectedManifestFactory: SelectedManifestFactory
) {

    /**
     * Decide if an HD stream should be selected
     *
     * @param videoConfig VideoConfig of the current video
     * @param selectedLicenseServer the currently selected license server
     * @return a [SelectedManifest] is the selected quality is allowed.
     */
    public suspend fun shouldSelectHd(videoConfig: VideoConfig, selectedLicenseServer: SelectedLicenseServer?): SelectedManifest? {
        val manifestHd = videoConfig.hdManifest
        return if (manifestHd != null) {
            // HD needs at least one source and either a selected HD license server or a manifest
            // that lists no license servers.
            if (manifestHd.sources.isNotEmpty() &&
                (selectedLicenseServer?.hd != null || manifestHd.licenseServers.isEmpty())
            ) {
                return selectedManifestFactory.createSelectedManifest(
                    manifestHd,
                    videoConfig
                )
            } else {
                // The HD manifest exists but has no sources or lacks its required license server.
                null
            }
        } else {
            // Null means no HD manifest can be selected for this video.
            null
        }
    }
}
