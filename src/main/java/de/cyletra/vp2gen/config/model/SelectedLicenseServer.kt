/*
 * One optional license server per SD, HD, UHD and download slot, each null by default.
 */
package de.cyletra.vp2gen.config.model

import de.cyletra.vp2gen.model.source.LicenseServer

public data class SelectedLicenseServer(
    val sd: LicenseServer? = null,
    val hd: LicenseServer? = null,
    val uhd: LicenseServer? = null,
    val download: LicenseServer? = null,
)
