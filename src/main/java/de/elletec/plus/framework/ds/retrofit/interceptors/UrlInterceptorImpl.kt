/*
 * Counts each outgoing request in one of three counters chosen from its URL path, then forwards
 * the request unchanged.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase
import de.elletec.plus.functionality.shared.core.request.counter.IncrementGraphQlRequestCounterUseCase
import de.elletec.plus.functionality.shared.core.request.counter.IncrementRetrofitRequestCounterUseCase
import de.elletec.plus.interactor.common.UrlInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class UrlInterceptorImpl @Inject constructor(
    private val incrementAuthRequestCounterUseCase: IncrementAuthRequestCounterUseCase,
    private val incrementRetrofitRequestCounterUseCase: IncrementRetrofitRequestCounterUseCase,
    private val incrementGraphQlRequestCounterUseCase: IncrementGraphQlRequestCounterUseCase,
) : UrlInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        with(request.url) {
            // Matches whole path segments, not substrings, and is checked before auth, so a path
            // with both segments counts as GraphQL.
            if (pathSegments.contains("graphql")) {
                // A missing operationName parameter is recorded as the text null, because toString
                // runs on the null result.
                incrementGraphQlRequestCounterUseCase.incrementGraphQlRequestCounter(
                    queryParameter("operationName").toString(),
                )
            } else if (pathSegments.contains("auth")) {
                // The key is the host plus slash-joined segments, without the query: host h with
                // path /v1/auth/token gives h/v1/auth/token.
                incrementAuthRequestCounterUseCase.incrementAuthRequestCounter(
                    "${this.host}/${this.pathSegments.joinToString("/")}",
                )
            } else {
                // Uses the same key as auth, with the Apollo operation name header appended as a
                // last segment when present, for example h/v1/items/Op.
                incrementRetrofitRequestCounterUseCase.incrementRetrofitRequestCounter(
                    "${this.host}/${this.pathSegments.joinToString("/")}${
                        request.header("X-APOLLO-OPERATION-NAME")?.let { "/$it" }.orEmpty()
                    }",
                )
            }
        }
        return chain.proceed(request)
    }
}
