package de.elletec.plus.functionality.shared.core.stateful.graphql.api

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
import javax.inject.Singleton

@Singleton
class BackoffGraphQlV3UseCase @Inject constructor(
    backoffStepReader: BackoffStepReader,
    private val logger: Logger,
    private val errorLoggingRepository: ErrorLoggingRepository,
) {
    private val retryCounts = mutableMapOf<UUID, Int>()
    /**
     * Parsed once when the singleton is built, so malformed JSON fails construction.
     */
    private val backoffSteps = parseBackoffSteps(backoffStepReader.readRawText(R.raw.backoff_params))

    private fun parseBackoffSteps(jsonString: String): List<BackoffStep> {
        // Needed to map Kotlin constructor parameters by reflection.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The element type has to be spelled out at runtime because generic erasure would
        // otherwise leave Moshi unable to build BackoffStep items.
        val type = Types.newParameterizedType(List::class.java, BackoffStep::class.java)
        val adapter = moshi.adapter<List<BackoffStep>>(type)
        // Moshi returns null when the resource holds the JSON literal null, so that case yields no
        // steps instead of failing.
        return adapter.fromJson(jsonString) ?: emptyList()
    }

    // Value of the retry-after header in seconds, 0 if the header is missing
    private fun parseRetryAfter(responseException: ApolloHttpException): Long = responseException.headers.firstOrNull { it.name == "retry-after" }?.value?.toLong() ?: 0L

    operator fun invoke(
        id: UUID = UUID.randomUUID(),
        fn: suspend () -> LoadEvent.Result<Any>,
    ): LoadEvent.Result<Any> = throw UnsupportedOperationException()
}
