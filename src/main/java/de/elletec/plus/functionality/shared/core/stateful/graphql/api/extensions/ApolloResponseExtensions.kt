package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.http.HttpInfo
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.plus.utils.core.loading.error.SearchError
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException

/**
 * Null when the response has no errors list; an empty list still yields the bare "response.errors
 * " prefix.
 */
private fun ApolloResponse<*>.describeErrors(): String? {
    return errors?.let { errors -> "response.errors ${errors.joinToString(", ") { it.message }}" }
}

/**
 *  @param reportErrors: if true, the response errors are logged as a warning and left as a breadcrumb
 *  @param logger: receives the warning and the breadcrumb
 */
private fun ApolloResponse<*>.logErrors(
    reportErrors: Boolean,
    logger: Logger,
) {
    if (reportErrors) {
        val errorDescription = describeErrors()
        if (errorDescription != null) {
            // If the response has no traceId extension, the tag becomes the string "null", because
            // toString is called on a nullable value.
            logger.w(
                GraphQLResponseException(errorDescription).message,
                this.extensions?.get("traceId").toString(),
            )
            logger.leaveBreadcrumb(errorDescription)
        }
    }
}

/**
 * Convert an Apollo {@link ApolloResponse} to a {@link LoadEvent}
 *
 * This method runs in the caller's context and does not switch dispatchers at any point.
 *
 * Note: A {@link LoadEvent.Error} thrown by the mapper is returned as is; any other exception
 * produces a {@link CoreError.Client.Parsing}.
 *
 */
suspend fun <D : Operation.Data, R> ApolloResponse<D>.toLoadEvent(
    logger: Logger,
    reportErrors: Boolean,
    mapper: suspend (D, List<Error>) -> R?,
): LoadEvent.Result<R> {
    return data?.let { data ->
        try {
            val errors = errors.orEmpty()
            // A mapper that returns null counts as a parsing failure, the same as one that throws.
            mapper(data, errors)?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(CoreError.Client.Parsing)
        } catch (errorEvent: LoadEvent.Error) {
            logger.e(
                msg = "ApolloResponse.toLoadEvent(), self defined error is thrown",
                throwable = errorEvent,
            )
            // Response errors are reported only on failure; on success they reach the mapper
            // instead.
            logErrors(reportErrors, logger)
            errorEvent
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // TODO better introduce domain specific error codes
            logger.e(
                msg = "ApolloResponse.toLoadEvent(), parsing failed with exception",
                throwable = exception,
            )
            logErrors(reportErrors, logger)
            LoadEvent.Error(CoreError.Client.Parsing)
        }
    } ?: run {
        // Errors are classified only when data is null. A 401 from the HTTP status or from an
        // error message wins over the search-specific code; anything else becomes NoContent.
        val is401 = executionContext[HttpInfo]?.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
            errors?.any { it.message.startsWith("401 (Unauthorized)") } == true
        val isNonResponsiveServer = errors?.any { it.extensions?.get("code") == "SMART_SEARCH_NON_RESPONSIVE" } == true
        if (is401) {
            LoadEvent.Error(CoreError.Auth.Unauthorized)
        } else if (isNonResponsiveServer) {
            LoadEvent.Error(SearchError.SmartSearchNonResponsive)
        } else {
            LoadEvent.Error(CoreError.Api.NoContent)
        }
    }
}
