/*
 * Carries one enabled flag for non-linear advertising, off by default.
 */
package de.cyletra.vp2gen.model.advertising

data class AdvertisingNonLinear(
    val enabled: Boolean = false
)
