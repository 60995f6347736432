/*
 * Turns HemDataSource results into plain success flags for HemHandler. Sending is two calls:
 * submit the data, then query its status; only LoadEvent.Success from both counts.
 */
package de.elletec.plus.functionality.tracking.hem

import javax.inject.Inject
import de.elletec.plus.entities.common.resultOrNull
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.tracking.hem.abstraction.HemDataSource
import de.elletec.plus.utils.core.loading.LoadEvent

internal class HemRepository @Inject constructor(
    private val hemDataSource: HemDataSource,
    private val environment: Environment,
) {
    /**
     * Any result other than LoadEvent.Success, including null from resultOrNull, gives false.
     */
    suspend fun revokeHemConsent(hashedEmail: String): Boolean =
        when (hemDataSource.observeHashedEmail(hashedEmail).resultOrNull()) {
            is LoadEvent.Success -> true
            else -> false
        }

    suspend fun sendHemConsent(
        hashedEmail: String,
        gdprConsent: String,
        advertisingId: String,
    ): Boolean {
        // Consent flag sent along with the HEM data.
        val consent = "1"

        // The app package name from Environment goes with each submission.
        val postHashedEmailResult =
            hemDataSource.submitHemData(
                hashedEmail,
                consent,
                gdprConsent,
                environment.appPackageName,
                advertisingId,
            )

        // Returning here skips the status query entirely.
        if (postHashedEmailResult.resultOrNull() !is LoadEvent.Success) {
            // The HEM request could not be sent successfully
            return false
        }

        // The status call's payload is ignored; only whether it loaded successfully decides the
        // result.
        val requestStatusResult =
            hemDataSource.observeHashedEmailStatus(
                hashedEmail = hashedEmail,
            )

        if (requestStatusResult.resultOrNull() !is LoadEvent.Success) {
            // The status of the request could not be determined successfully
            return false
        }

        return true
    }
}
