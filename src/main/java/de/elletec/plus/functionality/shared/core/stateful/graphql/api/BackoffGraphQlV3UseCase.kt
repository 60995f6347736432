/*
 * Retries GraphQL calls that fail with HTTP 429 or a 5xx status, pausing between attempts. The
 * backoff steps are parsed once from a raw JSON resource when the singleton is built. Each
 * safeLoad call keeps its retry count in a shared concurrent map under its id and removes it when
 * the call ends. A failed attempt is classified and then either returned as an error, retried
 * after a delay, or, once the steps run out, written to the logger and the error logging
 * repository.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api

import java.net.HttpURLConnection
import javax.inject.Inject

import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.network.R
import de.elletec.plus.functionality.shared.core.network.data.BackoffStepReader
import de.elletec.plus.functionality.shared.core.network.entities.BackoffStep
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.delay
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton

@Singleton
class BackoffGraphQlV3UseCase @Inject constructor(
    backoffStepReader: BackoffStepReader,
    private val logger: Logger,
    private val errorLoggingRepository: ErrorLoggingRepository,
) {
    /**
     * Holds the retry count of each running safeLoad call, keyed by its id; an entry exists only
     * from the start of a call until its finally block.
     */
    private val retryCounts = ConcurrentHashMap<UUID, Int>()
    /**
     * Read at construction, so the resource is parsed once for the singleton; an empty list means
     * the first retryable failure gives up at once.
     */
    private val backoffSteps = parseBackoffSteps(backoffStepReader.readRawText(R.raw.backoff_params))

    private fun parseBackoffSteps(jsonString: String): List<BackoffStep> {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, BackoffStep::class.java)
        val adapter = moshi.adapter<List<BackoffStep>>(type)
        // A JSON null literal makes fromJson return null, which falls back to an empty list.
        return adapter.fromJson(jsonString) ?: emptyList()
    }

    // Value of the retry-after header in seconds, 0 if the header is missing or not a number
    private fun parseRetryAfter(responseException: ApolloHttpException): Long = responseException.headers.firstOrNull { it.name.equals("retry-after", ignoreCase = true) }?.value?.toLongOrNull() ?: 0L

    /**
     * Runs [fn]; while it fails with HTTP 429 or a 5xx status, waits (the retry-after header, else the next backoff
     * step) and runs it again, once per backoff step. When the steps run out the failure is logged and
     * [CoreError.Client.RetryFailed] returned. Other HTTP failures map to Unauthorized (401) or ServerError.
     */
    suspend fun <R> safeLoad(
        id: UUID = UUID.randomUUID(),
        fn: suspend () -> LoadEvent.Result<R>,
    ): LoadEvent.Result<R> {
        retryCounts[id] = 0
        try {
            while (true) {
                val exception = try {
                    // A successful result leaves the loop here; the finally block still clears
                    // this call's counter.
                    return fn()
                } catch (e: ApolloHttpException) {
                    e
                } catch (e: ApolloCompositeException) {
                    (e.suppressedExceptions.firstOrNull { it is ApolloHttpException } as? ApolloHttpException) ?: throw e
                }
                // For example, 429 and 503 are retried, while 404 maps straight to an error below.
                val retryable = exception.statusCode == 429 || exception.statusCode >= 500
                if (!retryable) {
                    return when (exception.statusCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> LoadEvent.Error(CoreError.Auth.Unauthorized)
                        else -> LoadEvent.Error(CoreError.Api.ServerError(exception.statusCode, exception.message ?: ""))
                    }
                }
                // getValue cannot miss, since the entry is set before the loop and removed only in
                // finally.
                val retryCount = retryCounts.getValue(id)
                val retryAfter = parseRetryAfter(exception)
                // With three steps, waits happen at counts 0, 1 and 2, and the check passes at
                // count 3, so fn runs four times in all.
                if (retryCount >= backoffSteps.size) {
                    logger.e(msg = "graphql request failed after $retryCount retries", throwable = exception)
                    val code = if (exception.statusCode == 429) {
                        ErrorCode.G00429_GeneralTooManyRequestsError
                    } else {
                        ErrorCode.G00500_GeneralError
                    }
                    errorLoggingRepository.logError(ClientError(error = code.code, contentRrn = null))
                    // Carries the retry-after seconds from the last failure, or 0 if the header
                    // was absent.
                    return LoadEvent.Error(CoreError.Client.RetryFailed(retryAfter))
                }
                // The header is in seconds and delay takes milliseconds, so a header of 2 waits
                // 2000 ms; otherwise the step at the current count gives the delay.
                delay(if (retryAfter > 0) retryAfter * 1000 else backoffSteps[retryCount].nextDelay())
                retryCounts[id] = retryCount + 1
            }
        } finally {
            retryCounts.remove(id)
        }
    }

    operator fun invoke(
        id: UUID = UUID.randomUUID(),
        fn: suspend () -> LoadEvent.Result<Any>,
    ): LoadEvent.Result<Any> = throw UnsupportedOperationException()
}
