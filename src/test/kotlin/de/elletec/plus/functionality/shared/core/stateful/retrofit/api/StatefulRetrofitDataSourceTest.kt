/*
 * Tests safeCallApi on StatefulRetrofitDataSourceImpl, which turns a Retrofit call into a
 * LoadEvent. dataSource() wires in an Unconfined dispatcher, a silent logger, a connectivity
 * provider with a fixed connected flag, and a BackoffUseCase reading its steps from the
 * application context. call() passes a lambda that can count calls and script responses. The tests
 * check that the call is skipped when offline, that 429 answers are retried after a Retry-After
 * delay measured in seconds, and which error each kind of failure becomes.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.shared.core.network.BackoffUseCase
import de.elletec.plus.functionality.shared.core.network.data.BackoffStepReader
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

/** How a REST call becomes a LoadEvent: connectivity gate, rate-limit retries, failures by kind. */
@RunWith(RobolectricTestRunner::class)
class StatefulRetrofitDataSourceTest {

    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }

    /**
     * A new data source per call. Connectivity emits the given flag once, and the Unconfined
     * dispatcher keeps each call on the test's thread.
     */
    private fun dataSource(connected: Boolean = true) = StatefulRetrofitDataSourceImpl(
        Dispatchers.Unconfined,
        logger,
        object : ConnectivityStateProvider {
            override fun getConnectivityState() = flowOf(Unit)
            override fun isConnected() = flowOf(connected)
        },
        BackoffUseCase(BackoffStepReader(RuntimeEnvironment.getApplication())),
    )

    /**
     * Builds a Retrofit error response with an empty body. The raw response's message is "status"
     * followed by the code, and it carries a Retry-After header only when one is given.
     */
    private fun failure(code: Int, retryAfter: String? = null): Response<String> {
        val raw = okhttp3.Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("status $code")
            .apply { if (retryAfter != null) header("Retry-After", retryAfter) }
            .build()
        return Response.error("".toResponseBody(), raw)
    }

    /**
     * The mapper reads the body, so it is only meaningful for success responses. Exponential
     * backoff is off, so waits come from Retry-After, and retries are allowed.
     */
    private suspend fun StatefulRetrofitDataSourceImpl.call(responses: () -> Response<String>) =
        safeCallApi(mapper = { it.body()!! }, useExponentialBackoff = false, skipRetries = false, callApi = { responses() })

    @Test
    fun offlineFailsWithoutCallingTheApi() = runBlocking {
        var calls = 0
        // With connectivity off, the result is NoConnection and the API lambda is never called.
        val result = dataSource(connected = false).call { calls++; Response.success("x") }
        assertEquals(LoadEvent.Error(CoreError.Client.NoConnection), result)
        assertEquals(0, calls)
    }

    @Test
    fun rateLimitIsRetriedAfterRetryAfterUntilItPassesOrThreeRetriesAreUsed() = runBlocking {
        var calls = 0
        // The first call answers 429 with a wait of one second and the second succeeds, so the
        // result is the second call's body after two calls.
        val passes = dataSource().call { if (calls++ == 0) failure(429, "1") else Response.success("ok") }
        assertEquals(LoadEvent.Success("ok"), passes)
        assertEquals(2, calls)

        calls = 0
        // A 429 every time gives the first call plus three retries, four calls in all, and ends
        // with RetryFailed(1).
        val exhausted = dataSource().call { calls++; failure(429, "1") }
        assertEquals(LoadEvent.Error(CoreError.Client.RetryFailed(1)), exhausted)
        assertEquals(4, calls)
    }

    @Test
    fun failuresAreSortedByKind() = runBlocking {
        // A socket timeout counts as no connection, 401 as Unauthorized, and any other status as
        // ServerError with its code and message.
        assertEquals(LoadEvent.Error(CoreError.Client.NoConnection), dataSource().call { throw SocketTimeoutException() })
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), dataSource().call { failure(401) })
        assertEquals(LoadEvent.Error(CoreError.Api.ServerError(503, "status 503")), dataSource().call { failure(503) })
    }

    @Test
    fun aRetryAfterDateIsTakenAsNoWait() = runBlocking {
        var calls = 0
        // A Retry-After given as a date rather than seconds is not retried: one call, and the 429
        // is reported as a ServerError.
        val result = dataSource().call { calls++; failure(429, "Wed, 21 Oct 2026 07:28:00 GMT") }
        assertEquals(LoadEvent.Error(CoreError.Api.ServerError(429, "status 429")), result)
        assertEquals(1, calls)
    }
}
