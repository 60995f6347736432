/*
 * Sends a client error to the error-logging API service. The error is mapped to a request together
 * with the current environment. The call runs through safeCallApi, which the class gets by
 * delegating StatefulRetrofitDataSource to the injected instance.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data

import javax.inject.Inject

import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.ds.retrofit.api.ErrorLoggerApiService
import de.elletec.plus.functionality.shared.core.errorlogger.data.mapper.toApiErrorLogRequest
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource

internal class ErrorLoggerDataSourceImpl @Inject constructor(
    private val errorLoggerService: ErrorLoggerApiService,
    private val environment: Environment,
    statefulRetrofitDataSource: StatefulRetrofitDataSource,
) : ErrorLoggerDataSource, StatefulRetrofitDataSource by statefulRetrofitDataSource {
    /**
     * The mapper discards the response body, so the caller only learns whether the call completed,
     * never a returned value.
     */
    override suspend fun logError(error: ClientError) {
        safeCallApi(
        mapper = { /* ignore response */ },
        callApi = {
            errorLoggerService.logError(error.toApiErrorLogRequest(environment = environment))
        },
    )
    }
}
