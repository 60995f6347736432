/*
 * Retries a Retrofit call while it answers HTTP 429. A positive numeric Retry-After header drives
 * up to three waits of that many seconds. If the first answer is 429 without such a header,
 * optional exponential backoff walks steps read once from a raw JSON resource. Both paths throw
 * RetryFailedException when retries run out.
 */
package de.elletec.plus.functionality.shared.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.functionality.shared.core.network.data.BackoffStepReader
import de.elletec.plus.functionality.shared.core.network.entities.BackoffStep
import de.elletec.plus.functionality.shared.core.network.entities.RetryFailedException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import retrofit2.Response

@Singleton
class BackoffUseCase @Inject constructor(
    backoffStepReader: BackoffStepReader,
) {

    /**
     * Read at construction, so the resource is parsed once per instance. A JSON null becomes an
     * empty list.
     */
    private val backoffSteps = parseBackoffSteps(backoffStepReader.readRawText(R.raw.backoff_params))

    suspend operator fun <T> invoke(useExponentialBackoff: Boolean, fn: suspend () -> Response<T>): Response<T> {
        var result: Response<T> = fn()
        var waitTime = parseRetryAfter(result)

        // First try the Retry-After header
        val maxRetries = 3
        var retryCount = 0

        // For example, a header of 5 waits 5000 ms. A retry answering 429 without the header ends
        // the loop, and that 429 is returned.
        while (result.code().isTooManyRequests() && waitTime > 0) {
            // After three retries, another 429 with a header throws.
            if (retryCount >= maxRetries) {
                throw RetryFailedException(lastRetryAfterHeaderValue = waitTime)
            }

            delay(waitTime * 1000)

            // Try the request again
            result = fn()
            waitTime = parseRetryAfter(result)
            retryCount++
        }

        // If the first response is rate limited without a Retry-After header and exponential backoff is requested
        if (retryCount == 0 && result.code().isTooManyRequests() && useExponentialBackoff) {
            result = applyExponentialBackOff(fn)
        }
        return result
    }

    private suspend fun <T> applyExponentialBackOff(fn: suspend () -> Response<T>): Response<T> {
        // Each step's nextDelay() is passed straight to delay(), so it is in milliseconds. The
        // first non-429 answer is returned.
        for (step in backoffSteps) {
            val nextDelay = step.nextDelay()
            delay(nextDelay)

            val result = fn()
            if (!result.code().isTooManyRequests()) {
                return result
            }
        }

        // Reached when every step still got 429. With an empty step list, last() throws
        // NoSuchElementException instead.
        throw RetryFailedException(lastRetryAfterHeaderValue = backoffSteps.last().nextDelay())
    }

    private fun parseRetryAfter(result: Response<*>): Long {
        // A non-numeric value, such as a date, parses to 0 like a missing header.
        return result.headers()["Retry-After"]?.toLongOrNull() ?: 0
    }

    private fun parseBackoffSteps(jsonString: String): List<BackoffStep> {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val adapter: JsonAdapter<List<BackoffStep>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, BackoffStep::class.java)
        )

        return adapter.fromJson(jsonString).orEmpty()
    }

    private fun Int.isTooManyRequests(): Boolean = this == 429
}
