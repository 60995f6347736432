/*
 * Repository that forwards each client error unchanged to the data source; it adds no caching or
 * filtering.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError
import javax.inject.Singleton

@Singleton
internal class ErrorLoggingRepositoryImpl @Inject constructor(
    private val dataSource: ErrorLoggerDataSource,
) : ErrorLoggingRepository {
    override suspend fun logError(error: ClientError) {
        dataSource.logError(error)
    }
}
