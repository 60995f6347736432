package de.elletec.plus.functionality.tracking.consent.entities

/**
 * Domain object representing user consent data.
 */
data class UserConsent(
    val tcString: String,
    val vendors: List<Vendor>,
    val consentedAll: Boolean,
    val notified: Boolean,
    val wasUserAction: Boolean
) {
    /**
     * Checks if TV advertising consent is granted.
     */
    fun isTvAdvertisingConsented(): Boolean =
        areVendorsGranted("rtl:advertising.tv")

    /**
     * Checks if ALL of the specified vendors have granted consent.
     * Returns false if ANY vendor is missing or not granted.
     *
     * @param vendorIds Variable number of vendor IDs to check (e.g., "rtl:advertising.tv")
     * @return true if all specified vendors are present and granted, false otherwise
     */
    fun areVendorsGranted(vararg vendorIds: String): Boolean {
        // Only the first vendor with a matching id counts. With no ids passed, all() returns true,
        // so an empty call reports granted.
        return vendorIds.all { vendorId ->
            vendors.find { it.id == vendorId }?.consentGiven == true
        }
    }
}
