/*
 * Loads one page by building the operation for that page and cursor from the resolvable config,
 * then running it through ApolloRunner and returning the resulting FutureTask.
 */
package com.garlemex.sdk.internal.api.paging

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.paging.PageLoader
import java.util.concurrent.FutureTask

internal class PaginableApiCallExecutor<I : Operation.Data, R, O>(
    private val resolvableConfig: ApolloGraphQLResolvablePaginableApiCallConfig<I, R, O>,
    private val service: ApolloRunner
) : PageLoader<O> {

    /**
     * @see [PageLoader.loadPage]
     */
    override fun loadPage(page: Int, cursor: String?): FutureTask<*> {
        // Input.fromNullable keeps a null cursor as a defined input with a null value.
        return service.executeMutation(resolvableConfig.createCall(page, Input.fromNullable(cursor)))
    }
}
