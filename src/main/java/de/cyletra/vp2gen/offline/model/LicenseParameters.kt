/*
 * Bundles a license URL with a device id as one value.
 */
package de.cyletra.vp2gen.offline.model

data class LicenseParameters(
    val licenseUrl: String,
    val deviceId: String,
)
