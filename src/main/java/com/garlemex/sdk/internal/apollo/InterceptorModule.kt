/*
 * Assembles the ApolloClient. An authentication interceptor and a response-error interceptor are
 * registered under the same ApolloInterceptor class, and provideApolloClient collects every such
 * binding and adds it to the builder. The error interceptor needs the error mapper from
 * PipeServiceModule. It also needs a callback-wrapping factory registered here, which wraps each
 * callback together with the store under StoreKeys.storeKey.
 */
package com.garlemex.sdk.internal.apollo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.internal.common.store.StoreKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.network.apollo.AuthErrorCallBack
import com.garlemex.sdk.internal.network.apollo.AuthenticatedInterceptor
import com.garlemex.sdk.internal.network.apollo.ResponseErrorInterceptor
import com.garlemex.sdk.internal.d.network.dispatcherKey
import com.garlemex.sdk.internal.data.error.ApiError2
import com.garlemex.sdk.internal.network.apollo.OnceCallBack
import okhttp3.OkHttpClient

internal class InterceptorModule : ServiceInstaller {

    override operator fun invoke(registry: ServiceRegistry) {
        register(registry)
    }

    fun register(registry: ServiceRegistry) {
        // This and the next registration share the class and the null qualifier, both with the
        // third argument true, so provideApolloClient can read them back together through getAll.
        registry.register(ApolloInterceptor::class, null, true, true) {
            provideAuthInterceptor(registry)
        }
        registry.register(ApolloInterceptor::class, null, true, true) {
            provideHookInterceptor(registry)
        }
        registry.register(Function1::class, interceptorFactoryKey, false, true) {
            provideInterceptorFactory(registry)
        }
        registry.register(ApolloClient::class, null, false, true) {
            provideApolloClient(registry)
        }
    }

    /**
     * The lambda defers the authentication lookup until it is called, so building the interceptor
     * does not itself require that binding.
     */
    private fun provideAuthInterceptor(registry: ServiceRegistry): ApolloInterceptor =
        AuthenticatedInterceptor(
            authProvider = { registry.getRequired<DeezerAuthentication>(DeezerAuthentication::class, null) },
        )

    private fun provideHookInterceptor(registry: ServiceRegistry): ApolloInterceptor =
        ResponseErrorInterceptor(
            mapper = registry.getRequired(Function1::class, errorMapperKey) as (ApiError2) -> Throwable?,
            callBackWrapper = registry.getRequired(Function1::class, interceptorFactoryKey) as (OnceCallBack) -> ApolloInterceptor.CallBack,
        )

    /**
     * Each call of the returned function resolves the store again and wraps the given callback in
     * a fresh AuthErrorCallBack.
     */
    private fun provideInterceptorFactory(registry: ServiceRegistry): (ApolloInterceptor.CallBack) -> AuthErrorCallBack =
        { callBack ->
            AuthErrorCallBack(
                delegate = callBack,
                authListener = registry.getRequired(Store::class, StoreKeys.storeKey),
            )
        }

    private fun provideApolloClient(registry: ServiceRegistry): ApolloClient {
        // The server URL comes from the baseUrlKey binding made in PipeServiceModule, and the
        // OkHttpClient comes from the dispatcherKey binding.
        var builder = ApolloClient.builder()
            .serverUrl(registry.getRequired<String>(String::class, baseUrlKey))
            .okHttpClient(registry.getRequired(OkHttpClient::class, dispatcherKey))
        // Each interceptor is added as an application interceptor in the order getAll yields them;
        // an empty result still builds a client, just with none added.
        for (interceptor in registry.getAll(ApolloInterceptor::class, null)) {
            builder = builder.addApplicationInterceptor(interceptor as ApolloInterceptor)
        }
        return builder.build()
    }
}
