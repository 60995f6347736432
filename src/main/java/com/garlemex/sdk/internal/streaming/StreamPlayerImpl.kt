package com.garlemex.sdk.internal.streaming

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.store.Store

/**
 * The current user id: the stored one, else the one a session fetch brings (waited for on the
 * runner); null when there is none or the fetch fails.
 */
internal class StreamPlayerImpl(
    private val unlog: Store<String?>,
    private val streams: (DeezerCallback<Any?>) -> Unit,
    private val exec: BlockingRunner,
) : () -> String? {

    override fun invoke(): String? =
        unlog.get() ?: exec.blockingGet(streams, { null }) as String?
}
