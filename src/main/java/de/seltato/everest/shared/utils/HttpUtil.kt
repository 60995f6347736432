/*
 * Builds an OkHttpClient with one interceptor that copies each outgoing request, adds at most one
 * identifying header to the copy and passes it on down the chain.
 */
package de.seltato.everest.shared.utils

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpUtil {
    fun getOkHttpClient(transformscope:String, token: String): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val requestBuilder = chain.request().newBuilder()

                // Transformscope takes priority; with both strings empty the request goes out
                // unchanged.
                if(transformscope.isNotEmpty()) {
                    requestBuilder.header("x-transformscope", transformscope)
                } else if (token.isNotEmpty()) {
                    requestBuilder.header("X-AUTH-TOKEN", token)
                }
                return chain.proceed(requestBuilder.build())
            }
        })

        return builder.build()
    }
}
