/*
 * Adds client identification headers to every OkHttp request. The client id comes from the
 * environment's feature set and the version from the environment.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import javax.inject.Inject

import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RtlApolloClientIdentificationInterceptorImpl @Inject constructor(
    private val environment: Environment,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val featureSet = environment.featureSet
        val clientId = DeviceUtils.getRciClientId(featureSet)
        val clientVersion = DeviceUtils.getClientVersion(environment)

        // Both values are recomputed for each request, and addHeader appends rather than replaces
        // existing headers.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("rtlplus-client-id", clientId)
                .addHeader("rtlplus-client-version", clientVersion)
                .build(),
        )
    }
}
