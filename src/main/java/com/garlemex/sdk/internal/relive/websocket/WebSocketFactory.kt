/*
 * Turns a URL into a Connection by building an OkHttp request for it and wrapping that request,
 * the shared client, the IO dispatcher and a new SocketEventListener in an OkhttpReliveSocket,
 * with a fresh listener for each call.
 */
package com.garlemex.sdk.internal.relive.websocket

import com.garlemex.sdk.internal.c.event.Connection
import com.garlemex.sdk.internal.c.event.ConnectionOptions
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request

internal class WebSocketFactory(
    private val client: OkHttpClient,
) : ConnectionOptions {

    override fun connect(
        url: String,
    ): Connection {
        val dispatcher = Dispatchers.IO
        val listener = SocketEventListener(dispatcher)
        val request = Request.Builder()
            .url(url)
            .build()

        return OkhttpReliveSocket(
            client = client,
            request = request,
            dispatcher = dispatcher,
            listener = listener,
        )
    }
}
