/*
 * Request handler that runs Apollo calls without attaching any token. It passes the call straight
 * to safeExecute with the injected logger and the caller's mapper, so every result comes back as a
 * LoadEvent.Result.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.request

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.safeExecute
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject

class DefaultNoAuthApolloRequestHandler : ApolloRequestHandler {
  override suspend fun <T : Operation.Data, R> handle(
    request: ApolloCall<T>,
    skipRetries: Boolean,
    mapper: (T, List<Error>) -> R
  ): LoadEvent.Result<R> = request.safeExecute(
    logger = logger,
    mapper = mapper
  )

  /**
   * Field-injected, so it must be set before handle runs. If it is not, reading it throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var logger: Logger
}
