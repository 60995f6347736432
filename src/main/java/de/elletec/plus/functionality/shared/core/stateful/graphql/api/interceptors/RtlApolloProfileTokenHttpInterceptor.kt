/*
 * Adds the selected profile's token, read from the local profile store on each request, as the
 * rtlplus-profile header on outgoing Apollo HTTP requests; requests pass through unchanged when no
 * token is selected.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import javax.inject.Inject

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Interceptor to add the profile token as a header to requests when a profile token is available.
 * */
@Singleton
class RtlApolloProfileTokenHttpInterceptor @Inject constructor(
    private val profilesRepository: dagger.Lazy<LocalProfileDataSource>,
) : HttpInterceptor {

    private fun addProfileToken(request: HttpRequest, token: String): HttpRequest {
        // The header is added to a rebuilt request, so the incoming one is not modified.
        return request.newBuilder().addHeader("rtlplus-profile", token).build()
    }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // first() reads only the current selection instead of collecting the flow, and no
        // selection or no token gives null.
        val token = profilesRepository.get().observeProfileSelection().first().selected?.token
        return if (token != null) {
            chain.proceed(addProfileToken(request, token))
        } else {
            chain.proceed(request)
        }
    }
}
