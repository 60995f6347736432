/*
 * Passes every event of an Apollo callback through to a delegate unchanged, except that a failure
 * whose root cause (from rootCause) is a JwtTokenError first clears the given Store.
 */
package com.garlemex.sdk.internal.network.apollo

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.garlemex.sdk.internal.core.concurrent.rootCause
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.api.jwt.JwtTokenError

/**
 * A [ApolloInterceptor.CallBack] that intercepts any fetch failure caused by a JWT token error and
 * clears the [Store].
 */
internal class AuthErrorCallBack(
    private val delegate: ApolloInterceptor.CallBack,
    private val authListener: Store<*>,
): ApolloInterceptor.CallBack {

    override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) {
        return delegate.onFetch(sourceType)
    }

    override fun onCompleted() {
        return delegate.onCompleted()
    }

    override fun onFailure(e: ApolloException) {
        val cause = e.rootCause()
        if (cause is JwtTokenError) {
            // The store is cleared before the delegate's onFailure runs, so code reacting to that
            // failure already sees it empty.
            authListener.clear()
        }
        delegate.onFailure(e)
    }

    override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
        return delegate.onResponse(response)
    }
}
