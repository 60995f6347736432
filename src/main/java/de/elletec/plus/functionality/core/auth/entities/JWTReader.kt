package de.elletec.plus.functionality.core.auth.entities

import de.elletec.plus.entities.common.Permissions
import java.util.Date

/**
 * Reads claims from an access token (JWT). Each read returns null when the token or claim is missing.
 */
interface JWTReader {
    fun readIssuedAtTime(accessToken: String?): Long?
    fun readExpireDate(accessToken: String?): Long?
    fun readJit(accessToken: String): String?
    fun readUid(accessToken: String): String?
    fun readPermissions(accessToken: String): Permissions?
    fun readProfileId(accessToken: String): String?
    fun readHasPurSubscription(accessToken: String?): Boolean?
    fun readDeprecatedDefaultProfilePersonalizationId(accessToken: String): String?
    fun readEmail(accessToken: String): String?
    fun readProfileType(accessToken: String): String?
    fun readBirthDate(accessToken: String): Date?
}
