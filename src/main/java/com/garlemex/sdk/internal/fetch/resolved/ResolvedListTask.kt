package com.garlemex.sdk.internal.fetch.resolved

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.client.HttpClient
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.net.resolve.Query2
import java.util.concurrent.FutureTask

internal class ResolvedListTask(
    private val items: List<Any>,
    private val loader: CoverDesc,
    private val index: Int,
    private val resolver: HttpClient
) : TaskProvider<List<Query2>> {
    override fun createTask(block: (List<Query2>) -> Unit): FutureTask<*> =
        resolver.resolveItems(items, loader).submitPage(index, callback = block)
}
