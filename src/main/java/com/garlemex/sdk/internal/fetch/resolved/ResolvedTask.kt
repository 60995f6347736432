package com.garlemex.sdk.internal.fetch.resolved

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.client.HttpClient
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.net.resolve.Query2
import java.util.concurrent.FutureTask

internal class ResolvedTask(
    private val key: String,
    private val loader: CoverDesc,
    private val resolver: HttpClient
) : TaskProvider<Query2> {
    override fun createTask(block: (Query2) -> Unit): FutureTask<*> =
        resolver.resolveKey(key, loader).submit(callback = block)
}
