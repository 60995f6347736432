/*
 * Declares three HEM operations keyed by a hashed email string; each returns a flow of
 * LoadEvent<Unit>, so callers see load progress but get no payload.
 */
package de.elletec.plus.functionality.tracking.hem.abstraction

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Each call emits the load events of one HEM request.
 */
interface HemDataSource {
    fun observeHashedEmail(hashedEmail: String): Flow<LoadEvent<Unit>>
    fun observeHashedEmailStatus(hashedEmail: String): Flow<LoadEvent<Unit>>
    fun submitHemData(
        hashedEmail: String,
        gdpr: String,
        gdprConsent: String,
        urlField: String,
        fptthc: String
    ): Flow<LoadEvent<Unit>>
}
