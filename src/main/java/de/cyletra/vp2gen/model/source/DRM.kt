/*
 * License servers grouped by DRM system; both lists default to empty.
 */
package de.cyletra.vp2gen.model.source

data class DRM(
        val widevine: List<LicenseServer> = listOf(),
        val playready: List<LicenseServer> = listOf()
)
