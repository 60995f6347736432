/*
 * Helpers for attaching an access token to Apollo calls. The token is read from the first auth
 * state the flow emits, whether the user is a guest or signed in. It is then set on the call as a
 * single Bearer Authorization header.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.request

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal val simpleName: String = AuthApolloRequestHandler::class.java.simpleName

/**
 * Suspends until the flow emits once and reads only that first state. It returns the token of
 * whichever variant it is, so later state changes are not seen.
 */
internal suspend fun Flow<AppAuthState>.fetchAccessToken(): String? {
  return when (val state = first()) {
    is AppAuthState.Guest -> state.accessToken
    is AppAuthState.SignedIn -> (state).accessToken
  }
}

/**
 * Replaces any existing Authorization header instead of adding a second one, and mutates and
 * returns the same call. If the call has no headers yet, the list starts empty.
 */
internal fun <D : Operation.Data> ApolloCall<D>.withBearerToken(token: String) = apply { httpHeaders =
  (httpHeaders?.filter { header -> header.name != "Authorization" } ?: listOf())
    .toMutableList().apply {
      add(
        HttpHeader(
          name = "Authorization",
          value = String.format(
            "Bearer %s",
            token
          )
        )
      )
    }.distinctBy { httpHeader -> httpHeader.name }
}
