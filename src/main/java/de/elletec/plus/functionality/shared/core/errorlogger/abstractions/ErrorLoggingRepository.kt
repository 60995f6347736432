/*
 * Contract through which the use case hands errors to the data layer.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.abstractions

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError

interface ErrorLoggingRepository {
    suspend fun logError(error: ClientError)
}
