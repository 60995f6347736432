/*
 * Builds ExoPlayer data-source and media-source factories on top of an OkHttp client. The client
 * comes from the NPAW balancer when one is available; otherwise a fallback client is used, with an
 * interceptor that only logs each request and passes it on. A header-adding variant wraps
 * whichever client is chosen.
 */
package com.npaw.exoplayer

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.getBalancer
import com.npaw.shared.extensions.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Suppress("unused")
class ExoPlayerBalancer(private val npawPlugin: NPAWBalancer?) {

    /**
     * Used only when no balancer client is available; setCustomOkHttpClient replaces it when the
     * plugin is null.
     */
    private var fallbackClient: OkHttpClient = OkHttpClient()
    private val fallbackInterceptor = Interceptor { chain ->
        val request = chain.request()
        Log.getBalancer().debug("Cannot intercept $request with Balancer due to null reference")
        chain.proceed(request)
    }

    /**
     * With no balancer client, each call builds a new client from the fallback one and logs an
     * error each time. The balancer's client is checked on every call, so factories built later
     * can pick it up once it exists.
     */
    private fun getHttpClient(): OkHttpClient {
        val client = npawPlugin?.balancer?.client
        if (client != null) {
            return client
        } else {
            return fallbackClient.newBuilder().apply {
                Log.getBalancer().error("Cannot intercept requests with Balancer due to null reference")
                addInterceptor(fallbackInterceptor)
            }.build()
        }
    }

    fun getDataSourceFactory(): DataSource.Factory {
        val client = getHttpClient()
        // The bound newCall reference acts as the OkHttp Call.Factory, so every ExoPlayer request
        // goes through the chosen client. The client is fixed when the factory is created.
        return OkHttpDataSource.Factory(client::newCall)
    }

    fun getMediaSourceFactory(): DefaultMediaSourceFactory {
        return DefaultMediaSourceFactory(
            getDataSourceFactory()
        )
    }

    /**
     * Returns this so calls can be chained. It should be called before creating factories, because
     * those capture their client when they are built.
     */
    fun setCustomOkHttpClient(okHttpClient: OkHttpClient): ExoPlayerBalancer {
        if (npawPlugin == null) {
            fallbackClient = okHttpClient
        } else {
            npawPlugin.balancer.setCustomOkHttpClient(okHttpClient)
        }
        return this
    }

    /**
     * A null or empty map falls back to the plain factory. Otherwise every request gets each
     * header added through addHeader, which appends a value rather than replacing an existing
     * header with the same name.
     */
    fun getDataSourceFactory(headers: Map<String, String>?): DataSource.Factory {
        return if (!headers.isNullOrEmpty()) {
            val interceptor = Interceptor { chain ->
                val originalRequest = chain.request()
                val requestBuilder = originalRequest.newBuilder()
                headers.forEach { (name, value) -> requestBuilder.addHeader(name, value) }
                val modifiedRequest = requestBuilder.build()
                chain.proceed(modifiedRequest)
            }
            val okHttpClient = getHttpClient().newBuilder().addInterceptor(interceptor).build()
            OkHttpDataSource.Factory(okHttpClient::newCall)
        } else {
            getDataSourceFactory()
        }
    }
}
