/*
 * Sets the user-agent header on every request to the client id derived from the environment's
 * feature set, then a space, then the client version.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors

import javax.inject.Inject

import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.interactor.common.UserAgentInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptorImpl @Inject constructor(
    private val environment: Environment,
) : UserAgentInterceptor {

    private fun Request.addUserAgent(userAgent: String): Request =
        this.newBuilder()
            .header(InterceptorConstants.HEADER_USER_AGENT, userAgent)
            .build()

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent =
            DeviceUtils.getRciClientId(environment.featureSet) + " " + DeviceUtils.getClientVersion(environment)

        // header() replaces any user-agent already set on the request instead of adding a second
        // one.
        return chain.proceed(chain.request().addUserAgent(userAgent))
    }
}
