package com.garlemex.sdk.internal.domain.graphql

import com.garlemex.sdk.internal.d.task.TaskSubmitter
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.paging.FutureFactory

/**
 * Async form of GraphQlSource: the metadata of one track, or of a list of tracks page by page.
 */
internal interface HttpClient {

    fun resolveKey(key: String, cover: CoverDesc): TaskSubmitter

    fun resolveItems(items: List<String>, cover: CoverDesc): FutureFactory<*>
}
