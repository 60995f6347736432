package com.garlemex.sdk.internal.net.page

import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * PageLookup passes its constructor pageSize here unchanged on every call.
 */
internal interface PageRequestFactory {
    /**
     * Create a request to the query for a given page size expressed in number of item.
     *
     * @param query query to be passed to the source.
     * @param pageSize pageSize wanted.
     *
     * @return the created task request.
     */
    fun createRequest(query: String, pageSize: Int): TaskSource
}
