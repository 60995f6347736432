/*
 * Declares a suspending lookup from a download URL to an RRN string, which may be null.
 */
package de.cyletra.vp2gen.offline.model

interface PlayerOfflineRRNCallback {
    suspend fun getRrnForDownloadUrl(url: String): String?
}
