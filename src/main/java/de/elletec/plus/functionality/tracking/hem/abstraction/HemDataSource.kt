package de.elletec.plus.functionality.tracking.hem.abstraction

import kotlinx.coroutines.flow.Flow

/**
 * Every result is typed Any?, so callers must interpret each emitted value themselves.
 */
internal interface HemDataSource {
    fun observeHashedEmail(hashedEmail: String): Flow<Any?>
    fun observeHashedEmailStatus(hashedEmail: String): Flow<Any?>
    fun submitHemData(
        hashedEmail: String,
        gdpr: String,
        gdprConsent: String,
        urlField: String,
        fptthc: String
    ): Flow<Any?>
}
