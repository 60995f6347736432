/*
 * Acts as a TaskSource whose tasks come from handing the stored config to ApolloRunner.execute, so
 * each newTask call builds a fresh task from the same config.
 */
package com.garlemex.sdk.internal.graphql

import com.apollographql.apollo.api.Operation
import com.garlemex.sdk.internal.d.task.TaskSource

internal class ApolloRequest2<in I : Operation.Data, out R, out O>(
  private val config: ApolloGraphQLApiCallConfig<I, R, O>,
  private val runner: ApolloRunner
) : TaskSource {

  override fun newTask() = runner.execute(config)
}
