package de.elletec.plus.functionality.shared.core.stateful.retrofit.api.extensions

import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.net.HttpURLConnection
import retrofit2.Response

/**
 * A successful response is mapped by [mapper]; a failed one becomes Unauthorized (401), NotFound (404) or a
 * ServerError that keeps its status code.
 */
suspend fun <T, R> Response<T>.mapResponse(logger: Logger, mapper: suspend (Response<T>) -> R): LoadEvent.Result<R> =
    when {
        isSuccessful -> LoadEvent.Success(mapper(this))
        code() == HttpURLConnection.HTTP_UNAUTHORIZED -> LoadEvent.Error(CoreError.Auth.Unauthorized)
        code() == HttpURLConnection.HTTP_NOT_FOUND -> LoadEvent.Error(CoreError.Api.NotFound)
        else -> {
            logger.e(msg = "request failed with status ${code()}")
            LoadEvent.Error(CoreError.Api.ServerError(code(), message()))
        }
    }
