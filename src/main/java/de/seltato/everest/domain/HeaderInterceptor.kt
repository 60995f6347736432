/*
 * OkHttp interceptor that copies each outgoing request and adds client headers read from
 * preferences and app state at call time. Because nothing is cached, a token or referrer saved
 * after the client was built is sent from the next request on.
 */
package de.seltato.everest.domain

import de.seltato.everest.EverestApp
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.reporting.AnalyticsHelper

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val addAuthToken: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()

        if (addAuthToken) {
            // Without a stored token the request goes out with no X-AUTH-TOKEN, even on clients
            // built with addAuthToken true.
            val token = PrefsHelper.getString("user_token")
            if (token != null) {
                builder.header("X-AUTH-TOKEN", token)
            }
        }

        val clientRef = PrefsHelper.getString("x-client-referrer")
        val ckToken = PrefsHelper.getString("x-ck")

        val googleId = AnalyticsHelper.getClientId()

        if (clientRef != null) {
            builder.header("X-CLIENT-REFERRER", clientRef)
        }

        // Do not send GoogleID if user opted out
        if (googleId != null && !AnalyticsHelper.isOptedOut(EverestApp.getAppContext())) {
            builder.header("X-GOOGLE-ID", googleId)
        }

        if (ckToken != null) {
            builder.header("X-CK", ckToken)
        }

        // header() replaces any value already set for the same name, so the headers set here
        // override ones the caller supplied.
        builder.header("X-CLIENT-VERSION", AppSession.versionCode.toString())
        builder.header("transformscope", "android")
        builder.header("X-DEVICE-TYPE", EverestApp.getDeviceType())

        builder.method(request.method, request.body)

        return chain.proceed(builder.build())
    }
}
