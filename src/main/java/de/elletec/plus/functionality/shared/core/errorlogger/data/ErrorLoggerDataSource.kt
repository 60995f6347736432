/*
 * Contract for sending a client error to the backend.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError

interface ErrorLoggerDataSource {
    suspend fun logError(error: ClientError)
}
