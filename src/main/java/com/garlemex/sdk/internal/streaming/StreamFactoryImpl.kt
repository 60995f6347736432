package com.garlemex.sdk.internal.streaming

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.core.store.Store

/**
 * Fetches the session's token (refreshing the session where needed), then answers the user id
 * that the session stored ("auid"); a failed fetch reaches the callback as its error.
 */
internal class StreamFactoryImpl(
    private val auth: TokenSource<String, String>,
    private val store: Store<String?>,
) : (DeezerCallback<Any?>) -> Unit {

    override fun invoke(callback: DeezerCallback<Any?>) {
        auth.fetch(createCallback({ callback.onSuccess(store.get()) }, callback::onError))
    }
}
