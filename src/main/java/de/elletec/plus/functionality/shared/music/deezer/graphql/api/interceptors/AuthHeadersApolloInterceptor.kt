/*
 * Adds Deezer authentication headers to every Apollo request and forwards it down the interceptor
 * chain. Each time the returned flow is collected, the headers are fetched from the authentication
 * repository and appended to the request's existing headers. Only the first response from the
 * chain is passed on. If the repository is still loading or reports an error, an exception is
 * thrown inside the flow, so the collector gets it instead of a response.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.interceptors

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions.DeezerAuthHeadersException
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.exceptions.DeezerAuthHeadersTokenExpiredException
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class AuthHeadersApolloInterceptor(
    private val authRepository: DeezerAuthenticationRepository,
) : ApolloInterceptor {

    /**
     * Adds the Deezer authentication headers to the request before passing it down the chain.
     *
     * @param request the [ApolloRequest] to intercept
     * @param chain   the next [ApolloInterceptorChain] in the chain.
     *
     * @return a [Flow] emitting the first response of the chain.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = flow {
        // The repository call runs inside the flow builder, so headers are fetched when the flow
        // is collected, not when intercept is called.
        val newRequest: ApolloRequest<D> = withExtraHeaders(
            request,
            extraHeaders = requireHttpHeaders(),
        )

        // first() takes a single response and stops collecting, so any later responses the chain
        // would produce are not emitted.
        emit(chain.proceed(newRequest).first())
    }

    private fun <D : Operation.Data> withExtraHeaders(
        request: ApolloRequest<D>,
        extraHeaders: Map<String, String>,
    ): ApolloRequest<D> = request.newBuilder().run {
        // Existing headers are kept and the extra ones go after them; entries with the same name
        // are not removed.
        val headers: MutableList<HttpHeader> = request.httpHeaders?.toMutableList() ?: mutableListOf()

        val mappedHeaders = extraHeaders.map { (key, value) -> HttpHeader(key, value) }

        headers.addAll(mappedHeaders)

        httpHeaders(headers)
    }.build()

    /**
     * Loading counts as a failure because the request cannot wait for it. An expired token throws
     * its own exception type, and every other error throws the generic one.
     */
    private suspend fun requireHttpHeaders(): Map<String, String> = when (val result = authRepository.getAuthHttpHeaders()) {
        is LoadEvent.Success -> result.data
        is LoadEvent.Loading -> throw DeezerAuthHeadersException()
        is LoadEvent.Error -> {
            if (result.error is MusicError.DeezerAuth.ExpiredToken) {
                throw DeezerAuthHeadersTokenExpiredException()
            }

            throw DeezerAuthHeadersException()
        }
    }
}
