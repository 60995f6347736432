/*
 * Turns Apollo GraphQL queries and mutations into FutureTasks whose outcome is reported through a
 * DeezerCallback. execute and executeMutation both go through submitOperation, which uses
 * executeOperation to pick the client call and wraps it in a TaskFactory task. That task enqueues
 * the call when it runs and cancels the call when it is cancelled. Responses go through
 * createCallback, which applies the operation's dataTransformer and then the config's mapper, and
 * sends any failure to onError.
 */
package com.garlemex.sdk.internal.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.api.paging.PageResultMapper
import com.garlemex.sdk.internal.api.paging.ApolloGraphQLPaginableApiCallConfig
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.encodings.PaginationInformation
import java.util.concurrent.FutureTask

internal class ApolloRunner(
  private val client: ApolloClient,
  private val executor: TaskFactory
) {

  /**
   * Any operation that is neither a Query nor a Mutation is returned as a failure naming the
   * operation and its class, so nothing is thrown at this point.
   */
  private fun executeOperation(
    operation: Operation<*, *, *>
  ) : Result<ApolloCall<*>> = when (operation) {
    is Query<*, *, *> -> {
      Result.success(client.query(operation))
    }

    is Mutation<*, *, *> -> Result.success(client.mutate(operation))

    else -> Result.failure(UnsupportedOperationException(
      "Attempt to execute GraphQL operation ${operation.name().name()}" +
              " with unsupported type ${operation::class.java.name}"
    ))
  }

  /**
   * The Apollo call object is created here, at submit time; only enqueueing waits until the
   * returned task runs.
   */
  private fun submitOperation(
    operation: Operation<*, *, *>,
    generateCallback: (DeezerCallback<Any?>) -> ApolloCall.Callback<Operation.Data>
  ) : FutureTask<*> = executeOperation(operation)
    .fold(
      onSuccess = {
        executor.create<Any?>(
          function = { callback ->
            @Suppress("UNCHECKED_CAST")
            it as ApolloCall<Operation.Data>

            it.enqueue(generateCallback(callback))
          },
          cancelAction = {
            it.cancel()
          }
        )
      },
      onFailure = {
        // The task rethrows the failure once it runs
        FutureTask { throw it }
      }
    )

  fun execute(config: ApolloGraphQLApiCallConfig<*, *, *>) = submitOperation(
    operation = config.operation,
    generateCallback = { callback ->
      @Suppress("UNCHECKED_CAST")
      createCallback(
        operation = config.operation.dataTransformer as (Operation.Data) -> Any?,
        mapResult = config.responseDataTransformer as (Any?) -> Any?,
        callback = callback
      )
    }
  )

  /**
   * Accepts paginable configs and still goes through submitOperation, so queries work as well. The
   * mapper is a PageResultMapper built from the config's page-info extractor and item extractor.
   */
  fun executeMutation(config: ApolloGraphQLPaginableApiCallConfig<*, *, *>) = submitOperation(
    operation = config.operation,
    generateCallback = { callback ->
      createCallback(
        operation = config.operation.dataTransformer as (Operation.Data) -> Any?,
        mapResult = PageResultMapper(
          pageInfoExtractor = config.responsePageInfoExtractor as (Any?) -> PaginationInformation,
          itemsExtractor = config.responseDataTransformer as (Any?) -> List<Any?>
        ),
        callback = callback
      )
    }
  )

  private fun createCallback(
    operation: (Operation.Data) -> Any?,
    mapResult: (Any) -> Any?,
    callback: DeezerCallback<Any?>
  ) = object : ApolloCall.Callback<Operation.Data>() {
    // Apollo-level failures skip both transformers and reach the caller unchanged.
    override fun onFailure(e: ApolloException) {
      callback.onError(e)
    }

    override fun onResponse(response: Response<Operation.Data>) {
      try {
        // Null response data, or a dataTransformer that returns null, makes requireNotNull throw
        // IllegalArgumentException. The catch below sends that to onError instead of onSuccess.
        val data = requireNotNull(response.data?.let(operation))
        val result = mapResult(data)

        callback.onSuccess(result)
      } catch (e: Exception) {
        // Catching here keeps exceptions thrown by either transformer or by onSuccess from
        // escaping onResponse.
        callback.onError(e)
      }
    }
  }
}
