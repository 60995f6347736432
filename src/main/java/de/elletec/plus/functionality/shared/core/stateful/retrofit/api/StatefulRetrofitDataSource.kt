package de.elletec.plus.functionality.shared.core.stateful.retrofit.api

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Base interface for convenience functionality.
 */
interface StatefulRetrofitDataSource {

  /**
   * Most data sources will need to wrap the result from the connection into a [LoadEvent]
   * and provide the possibility to convert the network model to the presenter model.
   * This function combines these two functionalities to keep the code concise.
   */
  fun <T : Any, R : Any> statefulLoadingFlow(
    mapper: suspend (Response<T>) -> R,
    useExponentialBackoff: Boolean = false,
    skipRetries: Boolean = false,
    callApi: suspend () -> Response<T>
  ): Flow<LoadEvent<R>>

  /**
   * Executes a network call, returns a model and maps common exceptions to a matching [CoreError].
   */
  suspend fun <T : Any, R : Any> safeCallApi(
    mapper: suspend (Response<T>) -> R,
    useExponentialBackoff: Boolean = false,
    skipRetries: Boolean = false,
    callApi: suspend () -> Response<T>
  ): LoadEvent.Result<R>
}
