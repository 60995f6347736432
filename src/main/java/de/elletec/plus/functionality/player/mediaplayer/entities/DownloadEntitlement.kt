/*
 * Download terms that default to 30 days, 48 hours and not downloadable.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class DownloadEntitlement(
    val downloadAvailabilityDays: Int = 30,
    val downloadUsageHours: Int = 48,
    val downloadable: Boolean = false
)
