/*
 * Advertising identifier plus whether limit-ad-tracking is enabled for it.
 */
package de.elletec.plus.functionality.advertisingInfo.entities

data class AdvertisingInfo(
    val id: String,
    val isLimitAdTrackingEnabled: Boolean,
)
