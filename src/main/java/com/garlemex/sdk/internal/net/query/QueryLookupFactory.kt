package com.garlemex.sdk.internal.net.query

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Each call takes only the query string, with no paging parameters.
 */
internal interface QueryLookupFactory {

    /**
     * Create a new task to query for a given string.
     */
    fun load(query: String): TaskSubmitter
}
