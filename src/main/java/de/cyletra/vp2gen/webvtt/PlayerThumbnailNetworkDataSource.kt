/*
 * Downloads a thumbnail WebVTT document as text with OkHttp on the IO dispatcher, after checking
 * connectivity from the provider's flow. An offline device gets null without any request, while
 * HTTP failures, empty bodies and other errors are reported through the error reporting provider
 * and also become null.
 */
package de.cyletra.vp2gen.webvtt

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.await
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

internal class PlayerThumbnailNetworkDataSource(
    private val okHttpClient: OkHttpClient,
    private val connectivityStateProvider: PlayerConnectivityStateProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * It can be called from any thread context, but it will be executed on [ioDispatcher].
     * [CancellationException] will be re-thrown, and returning `null` in any other failure scenario.
     */
    suspend fun fetch(url: String): String? = withContext(ioDispatcher) {
        // Only the first emitted connectivity value is read; a null value is reported, but the
        // request still goes ahead.
        when (connectivityStateProvider.isConnected().first()) {
            null -> errorReportingProvider.report(IllegalStateException("isConnected is null in PlayerThumbnailNetworkDataSource."))
            false -> {
                errorReportingProvider.leaveBreadcrumb("Don't request thumbnail webvtt because device is offline")
                return@withContext null
            }
            true -> Unit
        }

        try {
            val request = Request.Builder().url(url).get().build()
            okHttpClient.newCall(request).await().let { response ->
                val responseBody = response.body?.string()
                // Only a 200 with a non-blank body counts as success, so a 204, or a 200 whose
                // body is only whitespace, goes to the throw.
                if (response.code == HttpURLConnection.HTTP_OK && !responseBody.isNullOrBlank()) {
                    Timber.d("Thumbnails fetched!")
                    return@withContext responseBody
                } else {
                    // The Throwable branch below catches this IOException, so it is reported and
                    // null is returned instead of the exception propagating.
                    throw IOException("Thumbnails fetch failed! ${response.code} body = $responseBody url = $url")
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that the Throwable catch does not swallow coroutine cancellation.
            throw e
        } catch (t: Throwable) {
            errorReportingProvider.report(t, "Failed to fetch thumbnail for url: $url")
            null
        }
    }
}
