package com.garlemex.sdk.internal.auth.api

import com.garlemex.sdk.internal.core.http.HttpClientProvider
import okhttp3.FormBody
import okhttp3.Request

/**
 * Posts the credential as a form to the token endpoint, a setting ("garlemex.authUrl", by default
 * /music/auth/token on the backend "plus.backend", the stand-in on 127.0.0.1). The answer is the
 * access token JSON (jwt, refresh_token).
 */
internal class DefaultRequestFactory(
    private val httpClientProvider: HttpClientProvider,
    private val hook: Hook,
    private val tokenUrl: String = System.getProperty("garlemex.authUrl")
        ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/music/auth/token"),
) : RequestFactory {

    override fun accessTokenRequest(authCode: String): Request.Builder =
        tokenRequest("auth_code", authCode)

    override fun refreshRequest(refreshToken: String): Request.Builder =
        tokenRequest("refresh_token", refreshToken)

    private fun tokenRequest(name: String, value: String): Request.Builder =
        hook.onRequest(
            Request.Builder()
                .url(tokenUrl)
                .header("User-Agent", httpClientProvider.userAgent())
                .post(FormBody.Builder().add(name, value).build())
        )
}
