/*
 * Tests whether CacheValidityApolloInterceptor passes on a cached answer or asks for it again.
 * cached() builds a response marked as coming from the HTTP cache, with a Date header set to a
 * given age and a Cache-Control value. refetchPolicies runs the interceptor over a chain that
 * returns that answer to the plain request and a separate network answer to any request that
 * carries a fetch-policy header. It returns the policies that were asked for and whether the
 * network answer was emitted.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.get
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInfo
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetAllUserProfilesQuery
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** When an answer from the HTTP cache is served as it is and when it is fetched again. */
class CacheValidityApolloInterceptorTest {

    /**
     * A logger that discards everything, since these tests only look at the chain's requests and
     * the emitted answer.
     */
    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }
    private val query = GetAllUserProfilesQuery()
    /**
     * The HTTP date format, formatted in GMT with US day and month names so the interceptor can
     * parse the Date header.
     */
    private val httpDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }

    /**
     * Every response has status 200 and empty data; only the headers differ between cases.
     */
    private fun response(headers: List<HttpHeader>) =
        ApolloResponse.Builder(query, UUID.randomUUID(), GetAllUserProfilesQuery.Data(profiles = emptyList()))
            .addExecutionContext(HttpInfo(0, 0, 200, headers))
            .build()

    /**
     * The Date header is the current time minus ageSeconds, so an age of 120 produces a Date two
     * minutes in the past.
     */
    private fun cached(ageSeconds: Long, cacheControl: String) = response(
        listOf(
            HttpHeader("X-APOLLO-FROM-CACHE", "true"),
            HttpHeader("Date", httpDate.format(Date(System.currentTimeMillis() - ageSeconds * 1000))),
            HttpHeader("Cache-Control", cacheControl),
        ),
    )

    /** Runs the interceptor over a chain that answers [first] and then a network answer; returns the policies asked for again. */
    private fun refetchPolicies(first: ApolloResponse<GetAllUserProfilesQuery.Data>): Pair<List<String?>, Boolean> = runBlocking {
        // The network answer is a separate object, so the identity check below tells which answer
        // was passed on.
        val network = response(emptyList())
        val refetches = mutableListOf<String?>()
        val chain = object : ApolloInterceptorChain {
            @Suppress("UNCHECKED_CAST")
            override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
                // A request without the fetch-policy header is the interceptor's first pass and
                // gets the cached answer. Any request with the header is a refetch: its policy is
                // recorded and it gets the network answer.
                val policy = request.httpHeaders.orEmpty().get("X-APOLLO-CACHE-FETCH-POLICY")
                if (policy != null) refetches += policy
                return flowOf((if (policy == null) first else network) as ApolloResponse<D>)
            }
        }
        // Only the first emitted response is taken.
        val emitted = CacheValidityApolloInterceptor(logger).intercept(ApolloRequest.Builder(query).build(), chain).first()
        // Compares by identity, because the two answers have equal data.
        refetches to (emitted === network)
    }

    @Test
    fun freshCachedAnswerIsServedAsItIs() {
        // An answer 30 seconds old under max-age=60 is still fresh and is passed on without a
        // refetch. A response without the cache marker is never re-examined.
        assertEquals(emptyList<String>() to false, refetchPolicies(cached(ageSeconds = 30, cacheControl = "max-age=60")))
        assertEquals(emptyList<String>() to false, refetchPolicies(response(emptyList())))
    }

    @Test
    fun staleOrRevalidatedAnswerIsFetchedFromTheNetworkOnly() {
        // An answer 120 seconds old against max-age=60 is stale. must-revalidate forces a refetch
        // even at 30 seconds. Both ask for NetworkOnly.
        assertEquals(listOf("NetworkOnly") to true, refetchPolicies(cached(ageSeconds = 120, cacheControl = "max-age=60")))
        assertEquals(listOf("NetworkOnly") to true, refetchPolicies(cached(ageSeconds = 30, cacheControl = "max-age=60, must-revalidate")))
    }

    @Test
    fun freshNoCacheAnswerIsFetchedNetworkFirst() {
        // A fresh answer marked no-cache is refetched with NetworkFirst rather than NetworkOnly.
        assertEquals(listOf("NetworkFirst") to true, refetchPolicies(cached(ageSeconds = 30, cacheControl = "max-age=60, no-cache")))
    }
}
