/*
 * Mutable license token with its expiry date; both fields start null.
 */
package de.elletec.plus.functionality.music.entities

data class MediaServiceLicenseToken(
    var expirationDate: String? = null,
    var token: String? = null,
)
