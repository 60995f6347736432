/*
 * Sets up response error handling for each request. The caller's callback is wrapped first in
 * OnceCallBack, then by callBackWrapper, then in a ResponseErrorCallBack built from extractor and
 * mapper, and the request continues down the chain with that outer callback.
 */
package com.garlemex.sdk.internal.network.apollo

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.garlemex.sdk.internal.data.error.ApiError2 as ApiError
import com.garlemex.sdk.internal.data.error.ApiErrorMapper
import java.util.concurrent.Executor

internal class ResponseErrorInterceptor(
    private val extractor: (Error) -> ApiError = ApiErrorMapper(),
    private val mapper: (ApiError) -> Throwable?,
    private val callBackWrapper: (OnceCallBack) -> ApolloInterceptor.CallBack
) : ApolloInterceptor{

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        // OnceCallBack is innermost, so failures from the outer layers reach the caller's callback
        // at most once.
        val myCallBack = ResponseErrorCallBack(callBackWrapper(OnceCallBack(callBack)), extractor, mapper)
        chain.proceedAsync(request, dispatcher, myCallBack)
    }

    override fun dispose() {
        // Nothing to do
    }

}
