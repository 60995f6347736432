/*
 * Bundles a manifest's type, its sources and optional extras, and picks the source index that
 * playback starts from.
 */
package de.cyletra.vp2gen.model.source

import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.exception.PlayerConfigException

data class Manifest(
    val type: ManifestType,
    val sources: List<Source>,
    val name: String? = null,
    val licenseServers: List<LicenseServer> = emptyList(),
    val thumbnails: String? = null,
) {
    fun selectMainSourceIndex(): Int {
        // An empty list is a config error, not a default of 0.
        if (sources.isEmpty()) {
            throw PlayerConfigException.PlayerConfigMissingManifestSourceException
        }
        val index = sources.indexOfFirst { it.priority == SourcePriority.MAIN }
        // With no MAIN source the first entry is used; with several MAIN sources, the earliest one
        // wins.
        return if (index == -1) {
            0
        } else {
            index
        }
    }
}
