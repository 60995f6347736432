package com.garlemex.sdk.internal.network.apollo

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.garlemex.sdk.internal.data.error.ApiError2 as ApiError
import com.garlemex.sdk.internal.data.error.ApiException
import com.garlemex.sdk.internal.api.apollo.ResolvableOperation

/**
 * A [ApolloInterceptor.CallBack] that translates errors in [Response] to [ApolloException].
 *
 * Error interceptor: this callback intercepts errors in [Response].
 */
internal class ResponseErrorCallBack(
    private val delegate: ApolloInterceptor.CallBack,
    /** Convert a [Error] into an [ApiError]. */
    private val transform: (Error) -> ApiError,
    /** Convert an [ApiError] into an exception, if any. */
    private val errorExtractor: (ApiError) -> Throwable?,
) : ApolloInterceptor.CallBack {

    override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) {
        delegate.onFetch(sourceType)
    }

    override fun onCompleted() {
        delegate.onCompleted()
    }

    override fun onFailure(e: ApolloException) {
        delegate.onFailure(e)
    }

    override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
        val apolloResponse: Response<*> = response.parsedResponse.get()

        val operation = apolloResponse.operation


        val resolvable = operation as? ResolvableOperation<*, *, *, *>

        // Operations that are not ResolvableOperation use their data as-is.
        @Suppress("UNCHECKED_CAST")
        val dataTransformer: (Operation.Data) -> Any? = resolvable?.dataTransformer as ((Operation.Data) -> Any?)? ?: { data: Operation.Data -> data }

        val data = apolloResponse.data as Operation.Data?
        val errors: List<Error> = apolloResponse.errors ?: emptyList()

        // A path of zero or one element (no path, or a top-level field) is fatal. Deeper paths,
        // e.g. ["user","name"], are non-fatal and never fail the call.
        val (fatalExceptions, nonFatalExceptions) = errors.asSequence()
            // Map Error to ApiError
            .map(transform)
            // Then to Exception
            // May be null: such errors are dropped.
            .mapNotNull { apiError -> errorExtractor(apiError)?.let { exception -> LocatedException(exception, apiError.path) }}
            // Split fatal and non-fatal errors.
            .partition { error -> error.path.size <= 1 }
        val sorted = SortedExceptions(fatalExceptions, nonFatalExceptions)
        // Missing data, or data the transformer maps to null, adds MissingDataException with an
        // empty path at the front. It becomes the shallowest, and the former shallowest fatal
        // becomes its cause.
        val unmarshalled = if (data == null || dataTransformer(data) == null) {
            sorted.withFatalExceptions(
                // If the data is missing, add it to the list
                listOf(LocatedException(ApiException.MissingDataException(sorted.maybeShallowest?.exception), emptyList()))
                    // and then the fatal errors known
                    + sorted.fatalExceptions
            )
        } else {
            sorted
        }

        // Any fatal exception fails the call, with the shallowest as the cause.
        unmarshalled.maybeShallowest?.let { error ->
                val exception = ApolloException("API error for operation ${apolloResponse.operation.name().name()}", error.exception)
                delegate.onFailure(exception)
                // Returning here keeps onResponse from firing after onFailure.
                return
            }
        delegate.onResponse(response)
    }
}
