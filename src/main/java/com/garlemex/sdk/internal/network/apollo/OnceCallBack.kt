/*
 * Wraps a callback so that once a failure has been reported, later responses, completions and
 * failures are dropped, while onFetch is always forwarded.
 */
package com.garlemex.sdk.internal.network.apollo

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import java.util.concurrent.atomic.AtomicReference

/**
 * A [ApolloInterceptor.CallBack] wrapper that propagates a failure only once, so that no result is
 * fired after an error.
 */
internal class OnceCallBack(private val delegate: ApolloInterceptor.CallBack): ApolloInterceptor.CallBack {

    private val pendingCallBack: AtomicReference<ApolloInterceptor.CallBack?> = AtomicReference(delegate)

    override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) {
        delegate.onFetch(sourceType)
    }

    override fun onCompleted() {
        pendingCallBack.get()?.onCompleted()
    }

    override fun onFailure(e: ApolloException) {
        // getAndSet(null) clears the reference atomically, so of repeated or concurrent failures
        // only the first reaches the delegate.
        pendingCallBack.getAndSet(null)?.onFailure(e)
    }

    override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
        pendingCallBack.get()?.onResponse(response)
    }
}
