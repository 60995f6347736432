package de.cyletra.vp2gen.offline

import de.cyletra.vp2gen.offline.model.RenewableLicense

/**
 * Allows managing offline licenses on the player
 */
interface PlayerOfflineLicenseProvider {

    /**
     * Adds a license to the store of offline licenses, URL is used as a key
     */
    suspend fun addLicense(license: RenewableLicense)

    /**
     * Clears all stored licenses
     */
    suspend fun clearLicenses()

    /**
     * Retrieves a stored license for a content video
     */
    suspend fun getLicense(videoUrl: String?): RenewableLicense?

    /**
     * Retrieves a stored license for a content video, does not switch dispatchers like the other
     * getLicense does, so it runs on the calling thread
     */
    fun getLicenseBlocking(videoUrl: String?): RenewableLicense?

    /**
     * Returns a list of licenses stored
     */
    suspend fun getLicenses(): List<RenewableLicense>

    /**
     * Deletes a license from storage
     */
    suspend fun removeLicense(contentUrl: String)
}
