/*
 * Pairs a video config with an optional license server selection and an optional manifest, and
 * picks the license server tier matching the manifest's streaming quality. Both methods map SD,
 * HD, UHD and DOWNLOAD to the same-named field and give null for UNKNOWN or a missing selection.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.LicenseServer

import java.util.UUID

data class PlayerPlayListItem(
    val videoConfig: VideoConfig,
    val selectedLicenseServer: SelectedLicenseServer?,
    val selectedManifest: SelectedManifest?,
    val id: String = UUID.randomUUID().toString(),
) {
    fun getCurrentLicenseServer(): LicenseServer? {
        return when (selectedManifest?.type?.getQuality()) {
            StreamingQuality.SD -> selectedLicenseServer?.sd
            StreamingQuality.HD -> selectedLicenseServer?.hd
            StreamingQuality.UHD -> selectedLicenseServer?.uhd
            StreamingQuality.DOWNLOAD -> selectedLicenseServer?.download
            StreamingQuality.UNKNOWN -> null
            // Reached when the manifest is null.
            null -> null
        }
    }

    fun getSelectedManifestLicenseServer(): LicenseServer? {
        // The null check lets the when below read both selections directly.
        if (selectedManifest == null || selectedLicenseServer == null) return null
        return when (selectedManifest.type.getQuality()) {
            StreamingQuality.SD -> selectedLicenseServer.sd
            StreamingQuality.HD -> selectedLicenseServer.hd
            StreamingQuality.UHD -> selectedLicenseServer.uhd
            StreamingQuality.DOWNLOAD -> selectedLicenseServer.download
            StreamingQuality.UNKNOWN -> null
        }
    }
}
