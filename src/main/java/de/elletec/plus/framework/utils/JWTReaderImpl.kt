/*
 * Reads single claims from an access token to fulfil JWTReader. Each read decodes the token again
 * through getJWT, looks up one claim and converts it to the needed type. Decoding failures are
 * logged and turned into null, and they are reported as errors only in debug builds. Callers
 * therefore get null both for a missing claim and for an unreadable token. The methods that accept
 * a nullable token return null straight away when the token is null.
 */
package de.elletec.plus.framework.utils

import com.auth0.android.jwt.Claim
import com.auth0.android.jwt.JWT
import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class JWTReaderImpl @Inject constructor(
    private val environment: Environment,
    private val logger: Logger
) : JWTReader {
    override fun readIssuedAtTime(accessToken: String?): Long? =
        accessToken?.let { getJWTParamAsString(accessToken, JWT_PARAM_ISSUED_AT)?.toLong() }

    override fun readExpireDate(accessToken: String?): Long? =
        accessToken?.let { getJWTParamAsString(accessToken, JWT_PARAM_EXP)?.toLong() }

    /**
     * Uses the decoded token's id, which is the registered jti claim.
     */
    override fun readJit(accessToken: String): String? = getJWT(accessToken)?.id

    override fun readUid(accessToken: String): String? = getJWTParamAsString(accessToken, JWT_PARAM_UID)

    override fun readPermissions(accessToken: String): Permissions? =
        try {
            // asObject maps the claim's JSON onto Permissions, and any exception it throws is
            // caught below.
            getClaim(accessToken, JWT_PARAM_PERMISSIONS)?.asObject(Permissions::class.java)
        } catch (e: Exception) {
            reportExceptionIfDebugBuild(e)
            logger.e(TAG, "decoding permissions failed", e)
            null
        }

    override fun readProfileId(accessToken: String): String? =
        getJWTParamAsString(accessToken, JWT_PARAM_PROFILE_ID)

    override fun readHasPurSubscription(accessToken: String?): Boolean? =
        accessToken?.let { getJWTParamAsString(accessToken, JWT_PARAM_HAS_PUR_SUBSCRIPTION)?.toBoolean() }

    override fun readDeprecatedDefaultProfilePersonalizationId(accessToken: String): String? =
        getJWTParamAsString(accessToken, JWT_PARAM_DEPRECATED_DEFAULT_PROFILE_PERSONALIZATION_ID)

    override fun readEmail(accessToken: String): String? =
        getJWTParamAsString(accessToken, JWT_PARAM_USER_EMAIL)

    override fun readProfileType(accessToken: String): String? =
        getJWTParamAsString(accessToken, JWT_PARAM_PROFILE_TYPE)

    override fun readBirthDate(accessToken: String): Date? =
        try {
            getJWTParamAsString(accessToken, JWT_PARAM_BIRTHDATE)?.let {
                // A claim holding the literal text "null" is treated as absent instead of being
                // parsed.
                if (it == NULL_VALUE_STRING) {
                    null
                } else {
                    // Locale.ROOT keeps parsing independent of the device locale, so "1990-05-17"
                    // parses anywhere. Text that does not match the pattern throws and ends in the
                    // catch below.
                    SimpleDateFormat(BIRTHDATE_FORMAT, Locale.ROOT).parse(it)
                }
            }
        } catch (e: Exception) {
            reportExceptionIfDebugBuild(e)
            logger.e(TAG, "parsing birthday failed", e)
            null
        }

    /**
     * A new JWT is built on every call, and nothing is cached between reads.
     */
    private fun getJWT(token: String): JWT? {
        return try {
            JWT(token)
        } catch (e: Exception) {
            reportExceptionIfDebugBuild(e)
            logger.e(TAG, "decoding JWT claim failed", e)
            null
        }
    }

    private fun getClaim(token: String, claimName: String): Claim? = getJWT(token)?.getClaim(claimName)

    private fun getJWTParamAsString(token: String, claimName: String): String? {
        return getClaim(token, claimName)?.asString()
    }

    /**
     * Callers always log through logger.e, while this extra error report runs only when
     * isDebugBuild is true.
     */
    private fun reportExceptionIfDebugBuild(e: Exception) {
        if (environment.isDebugBuild) {
            logger.reportError(e)
        }
    }
}
