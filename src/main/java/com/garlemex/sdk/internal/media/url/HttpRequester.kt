package com.garlemex.sdk.internal.media.url

import com.garlemex.sdk.internal.common.http.HttpClientProvider
import com.garlemex.sdk.internal.mediaerror.HttpStatusError
import com.garlemex.sdk.internal.mediaerror.NetworkError
import com.garlemex.sdk.internal.mediaerror.ResponseFormatError
import com.garlemex.sdk.internal.mediaerror.ResponseParseError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * POSTs a body with the SDK user agent and returns the response text.
 * Maps connection failures, server errors (status >= 500) and empty
 * response bodies to playback errors.
 */
class HttpRequester(
    private val userAgentProvider: HttpClientProvider,
    private val client: OkHttpClient = OkHttpClient()
) : TrackUrlFetcher.HttpPoster {

    /**
     * SocketTimeoutException is an IOException, so its catch must stay before the IOException one;
     * otherwise timeouts would be reported as NoNetworkError.
     */
    override fun post(url: String, body: String): String {
        val request = Request.Builder()
            .g("User-Agent", userAgentProvider.userAgent())
            .o(url)
            .j(RequestBody.d(TrackTokenProvider.JSON, body))
            .b()

        val response = try {
            client.newCall(request).f()
        } catch (e: SocketTimeoutException) {
            throw NetworkError.ConnectionTimeoutError(e)
        } catch (e: IOException) {
            throw NetworkError.NoNetworkError
        } catch (e: IllegalStateException) {
            throw ResponseFormatError.NonFatalError("Request failed on execute", e)
        }

        if (!response.R0()) {
            response.toString()
            // When the check above fails, only values of 500 and above throw here. Lower values
            // fall through to the body checks and are returned like any other response if the text
            // is non-empty.
            if (response.h() >= 500) {
                val raw = response.q()
                throw HttpStatusError.UnhandledHttpStatusError(raw, response.h())
            }
        }

        val responseBody = response.a()
            ?: throw ResponseParseError.ResponseParseFailure(
                "(body is null or empty)",
                "${response.a()}"
            )
        val bodyString = responseBody.q()
        // An empty string is rejected as well as null, so a returned value is always non-empty
        // text.
        if (bodyString.isNullOrEmpty()) {
            throw ResponseParseError.EmptyBodyError(
                message = "The body of response contains a null or empty text = $bodyString"
            )
        }
        return bodyString
    }
}
