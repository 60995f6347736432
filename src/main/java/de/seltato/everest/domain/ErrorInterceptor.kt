/*
 * OkHttp interceptor that passes each request on unchanged. For responses with status 500 or
 * higher, it reports the request URL and response body through BugsnagHelper and logs them, then
 * returns the response untouched.
 */
package de.seltato.everest.domain

import de.seltato.everest.util.BugsnagHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.nio.charset.Charset

class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val requestBuilder: Request.Builder = original.newBuilder()
        requestBuilder.method(original.method, original.body)
        val request = requestBuilder.build()

        val response = chain.proceed(request)
        val code = response.code
        // Responses below 500, including client errors, are returned without any report.
        if (code >= 500) {
            val url = response.request.url.toString()
            val body = response.body
            val source = body?.source()
            source?.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source?.buffer()

            var bodyResponse: String? = null
            // Reading a clone of the buffered body leaves the original buffer unread, so the
            // caller can still consume the response body.
            buffer?.let { it ->
                it.clone()?.let {
                    bodyResponse = it.readString(Charset.forName("UTF-8"))
                }
            }

            val error = "$url\n$bodyResponse"
            BugsnagHelper.notifyInfoError500("$code", error)
            Timber.d("intercept: code: $code | body: $bodyResponse")
        }

        return response
    }
}
