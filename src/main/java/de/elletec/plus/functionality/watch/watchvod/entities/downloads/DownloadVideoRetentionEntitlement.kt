/*
 * Pairs a retention flag with the rrn it belongs to.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.downloads

data class DownloadVideoRetentionEntitlement(
    val hasRetention: Boolean,
    val rrn: String
)
