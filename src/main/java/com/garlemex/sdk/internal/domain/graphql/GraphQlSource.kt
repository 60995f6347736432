package com.garlemex.sdk.internal.domain.graphql

import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.paging.PageLoader

/**
 * Track metadata from the GraphQL API: a paged loader for a list of tracks, or a task for one track,
 * with covers of the given size.
 */
internal interface GraphQlSource {

    fun createPageLoader(trackIds: List<String>, coverDesc: CoverDesc): PageLoader<*>

    fun createTaskSource(trackId: String, coverDesc: CoverDesc): TaskSource
}
