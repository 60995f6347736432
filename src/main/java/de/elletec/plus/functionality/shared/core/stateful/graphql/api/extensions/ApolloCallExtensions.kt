/*
 * Runs an Apollo call and turns the result or an HTTP failure into a `LoadEvent.Result`.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloHttpException
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.net.HttpURLConnection

/**
 * Only `ApolloHttpException` is caught here. Any other exception thrown by `execute` or the mapper
 * reaches the caller.
 */
suspend fun <D : Operation.Data, R> ApolloCall<D>.safeExecute(
    logger: Logger,
    reportResponseErrors: Boolean = true,
    mapper: (D, List<Error>) -> R,
): LoadEvent.Result<R> {
    return try {
        val response = execute()
        // Successful responses, including those with GraphQL errors, go through `toLoadEvent` with
        // the same mapper and reporting flag.
        response.toLoadEvent(logger, reportResponseErrors, mapper = mapper)
    } catch (e: ApolloHttpException) {
        // The error is logged even when `reportResponseErrors` is false. The flag only controls
        // the breadcrumb.
        logger.e(msg = "graphql safeLoadingFlow error:", throwable = e)
        if (reportResponseErrors) {
            logger.leaveBreadcrumb("GraphQL request failed (status code ${e.statusCode} - message: ${e.message})")
        }
        // For example, status 401 becomes `Unauthorized`. Status 500 with message "x" becomes
        // `ServerError(500, "x")`, and a null message becomes "".
        when (e.statusCode) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> LoadEvent.Error(CoreError.Auth.Unauthorized)
            else -> LoadEvent.Error(CoreError.Api.ServerError(e.statusCode, e.message ?: ""))
        }
    }
}
