/*
 * Runs Retrofit calls on the IO dispatcher and turns each outcome into a LoadEvent. safeCallApi
 * first checks connectivity, then calls the API either once or through the backoff use case. It
 * maps the response with mapResponse and sorts exceptions into CoreError cases.
 * statefulLoadingFlow wraps that single result in a flow that emits Loading first.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.shared.core.network.BackoffUseCase
import de.elletec.plus.functionality.shared.core.network.entities.RetryFailedException
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.extensions.mapResponse
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException

@Singleton
class StatefulRetrofitDataSourceImpl @Inject constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val logger: Logger,
  private val connectivityStateProvider: ConnectivityStateProvider,
  private val backoffUseCase: BackoffUseCase
) : StatefulRetrofitDataSource {

  override fun <T : Any, R : Any> statefulLoadingFlow(
    mapper: suspend (Response<T>) -> R,
    useExponentialBackoff: Boolean,
    skipRetries: Boolean,
    callApi: suspend () -> Response<T>
  ): Flow<LoadEvent<R>> = flow {
    // Collectors always receive Loading before the single result, so exactly two events are
    // emitted.
    emit(LoadEvent.Loading)
    emit(safeCallApi(mapper, useExponentialBackoff, skipRetries, callApi))
  }.flowOn(ioDispatcher)

  override suspend fun <T : Any, R : Any> safeCallApi(
    mapper: suspend (Response<T>) -> R,
    useExponentialBackoff: Boolean,
    skipRetries: Boolean,
    callApi: suspend () -> Response<T>
  ): LoadEvent.Result<R> = withContext(ioDispatcher) {
    // Reads only the current connectivity value. When it is false, the API is never invoked and
    // the result is NoConnection.
    if (connectivityStateProvider.isConnected().first().not()) {
      LoadEvent.Error(CoreError.Client.NoConnection)
    } else {
      try {
        // With skipRetries set, the call runs exactly once and useExponentialBackoff has no
        // effect.
        val response = if (skipRetries) {
          callApi.invoke()
        } else {
          backoffUseCase(useExponentialBackoff) {
            callApi.invoke()
          }
        }
        // Mapping happens inside the try, so parsing exceptions thrown by the mapper are caught
        // below as well.
        response.mapResponse(logger, mapper)
      } catch (throwable: Exception) {
        when (throwable) {
          is CancellationException -> throw throwable
          is SocketTimeoutException, is UnknownHostException, is SSLHandshakeException -> {
            logger.e(msg = "safeLoadingFlow error: NoConnection", throwable = throwable)
            LoadEvent.Error(CoreError.Client.NoConnection)
          }
          is RetryFailedException -> {
            // Raised once the backoff gives up. The last Retry-After value is passed on so the
            // caller can decide when to try again.
            LoadEvent.Error(CoreError.Client.RetryFailed(throwable.lastRetryAfterHeaderValue))
          }
          is JsonDataException, is JsonEncodingException -> {
            logger.e(msg = "safeLoadingFlow error: Parsing", throwable = throwable)
            LoadEvent.Error(CoreError.Client.Parsing)
          }
          else -> {
            logger.e(msg = "safeLoadingFlow error: Unknown", throwable = throwable)
            // Any other Exception is kept inside the Unknown error. Throwables that are not
            // Exceptions are not caught here.
            LoadEvent.Error(CoreError.Client.Unknown(throwable))
          }
        }
      }
    }
  }
}
