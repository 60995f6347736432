/*
 * Turns a query plus a page size into a task source for lookups.
 */
package com.garlemex.sdk.internal.net.cached

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface CachedRequestFactory {
    /**
     * Produce tasks.
     */
    fun createRequest(query: String, pageSize: Int): TaskSource
}
