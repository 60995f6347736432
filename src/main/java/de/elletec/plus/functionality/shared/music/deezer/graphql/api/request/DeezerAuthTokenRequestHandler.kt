/*
 * Wraps each music API call in at most one re-authentication cycle: a first execution, then a
 * single authenticate-and-resend only when the result is an Unauthorized auth error. A
 * token-expired exception thrown during execution is turned into that same error, so both cases
 * follow one path. Other exceptions from execution are not caught here and reach the caller. The
 * second attempt's result is returned as is, whatever it holds, so the handler never loops.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.request

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.safeExecute
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions.DeezerAuthHeadersTokenExpiredException
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject

/**
 * Runs calls of the music API client, whose AuthHeadersApolloInterceptor adds the music auth headers.
 * An expired music token or a 401 makes it authenticate once more and send the call again (unless
 * skipRetries); a failed authentication returns the first error.
 */
class DeezerAuthTokenRequestHandler @Inject constructor(
    private val logger: Logger,
    private val repository: DeezerAuthenticationRepository,
) : ApolloRequestHandler {

    /**
     * The mapper turns the response data and its GraphQL errors into R; it is passed unchanged to
     * both attempts.
     */
    override suspend fun <D : Operation.Data, R> handle(
        request: ApolloCall<D>,
        skipRetries: Boolean,
        mapper: (D, List<Error>) -> R,
    ): LoadEvent.Result<R> {
        val response = execute(request, mapper)
        // Success and any error other than CoreError.Auth.Unauthorized return at once, as does any
        // result when skipRetries is set.
        if (skipRetries || !(response is LoadEvent.Error && response.error is CoreError.Auth.Unauthorized)) {
            return response
        }
        logger.d(msg = "music token rejected -> authenticate again")
        // The same ApolloCall is executed a second time only after authenticate() reports
        // LoadEvent.Success.
        return if (repository.authenticate() is LoadEvent.Success) execute(request, mapper) else response
    }

    /**
     * Catches only DeezerAuthHeadersTokenExpiredException, so that handle can treat it like any
     * other unauthorized result.
     */
    private suspend fun <D : Operation.Data, R> execute(
        request: ApolloCall<D>,
        mapper: (D, List<Error>) -> R,
    ): LoadEvent.Result<R> = try {
        request.safeExecute(logger, mapper = mapper)
    } catch (e: DeezerAuthHeadersTokenExpiredException) {
        LoadEvent.Error(CoreError.Auth.Unauthorized)
    }
}
