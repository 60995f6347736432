package com.garlemex.sdk.internal.net.query

import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * Unlike the page and chunk factories, this one takes no page size.
 */
internal interface QueryRequestFactory {
    /**
     * Create a request to the query.
     *
     * @param query query to be passed to the source.
     *
     * @return the created task request.
     */
    fun createRequest(query: String): TaskSource
}
