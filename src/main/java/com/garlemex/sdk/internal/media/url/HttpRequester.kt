/*
 * Sends one blocking OkHttp POST with a JSON body and the provider's User-Agent header, and
 * returns the response body as text. Transport failures, status 500 and above, and a missing or
 * empty body each become a distinct playback error thrown to the caller, so a returned string is
 * never empty.
 */
package com.garlemex.sdk.internal.media.url

import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.mediaerror.HttpStatusError
import com.garlemex.sdk.internal.mediaerror.NetworkError
import com.garlemex.sdk.internal.mediaerror.ResponseFormatError
import com.garlemex.sdk.internal.mediaerror.ResponseParseError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * POSTs a body with the SDK user agent and returns the response text.
 * Maps connection failures, server errors (status >= 500) and empty
 * response bodies to playback errors.
 */
internal class HttpRequester(
    private val userAgentProvider: HttpClientProvider,
    private val client: OkHttpClient = OkHttpClient()
) : TrackUrlFetcher.HttpPoster {

    override fun post(url: String, body: String): String {
        val request = Request.Builder()
            .header("User-Agent", userAgentProvider.userAgent())
            .url(url)
            .post(body.toRequestBody(TrackTokenProvider.JSON))
            .build()

        // execute() blocks the calling thread until the response headers arrive or the call fails.
        val response = try {
            client.newCall(request).execute()
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the
            // IOException one or timeouts would be reported as no network.
            throw NetworkError.ConnectionTimeoutError(e)
        } catch (e: IOException) {
            throw NetworkError.NoNetworkError
        } catch (e: IllegalStateException) {
            throw ResponseFormatError.NonFatalError("Request failed on execute", e)
        }

        if (!response.isSuccessful) {
            response.toString()
            // Only 500 and above throws here; a 4xx response such as 404 continues to body reading
            // and its text is returned as if it had succeeded.
            if (response.code >= 500) {
                val raw = response.message
                // Closing releases the connection, since the body is never read on this path.
                response.close()
                throw HttpStatusError.UnhandledHttpStatusError(raw, response.code)
            }
        }

        val responseBody = response.body
            ?: throw ResponseParseError.ResponseParseFailure(
                "(body is null or empty)",
                "${response.body}"
            )
        // string() reads the whole body and closes it, so the body can be consumed only once.
        val bodyString = responseBody.string()
        if (bodyString.isNullOrEmpty()) {
            throw ResponseParseError.ResponseParseFailure(
                "The body of response contains a null or empty text = $bodyString", bodyString
            )
        }
        return bodyString
    }
}
