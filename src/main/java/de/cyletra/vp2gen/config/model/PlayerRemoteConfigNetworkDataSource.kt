/*
 * Downloads the player's remote configuration over HTTP and turns it into a RemoteConfig. getUrl
 * builds the address from the device type and the client's identifier and scope. fetch runs the
 * request on the injected dispatcher, which is IO by default, and passes a non-blank 200 body to
 * parse. Any other outcome gives null: another status code, a blank body, or a network or JSON
 * error. Coroutine cancellation is rethrown instead.
 */
package de.cyletra.vp2gen.config.model

import com.google.gson.Gson

import de.cyletra.vp2gen.Constants
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.extension.await
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.util.DeviceDetection

import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class PlayerRemoteConfigNetworkDataSource(
    private val gson: Gson,
    internal val okHttpClient: OkHttpClient,
    private val deviceDetection: DeviceDetection,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Any exception from Gson, such as malformed JSON, is logged and becomes null instead of
     * propagating.
     */
    internal fun parse(json: String): RemoteConfig? {
        return try {
            gson.fromJson(json, RemoteConfig::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun fetch(
        client: PlayerClient,
        configUrl: String = getUrl(client)
    ): RemoteConfig? = withContext(dispatcher) {
        try {
            Timber.d(
                "Fetching RemoteConfig for %s from %s",
                client.clientIdentifier,
                configUrl
            )

            val response: Response = okHttpClient.newCall(Request.Builder().url(configUrl).get().build())
                .await()
            // The body can be read only once, so it is kept for both parsing and the failure log.
            val body = response.body?.string()

            if (response.code == HttpURLConnection.HTTP_OK && !body.isNullOrBlank()) {
                Timber.d(
                    "RemoteConfig fetched for %s!",
                    client.clientIdentifier,
                )

                return@withContext parse(body)
            }

            Timber.d(
                "RemoteConfig fetch failed for ${client.clientIdentifier}!response.code: ${response.code} url: $configUrl body: $body"
            )
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.d(
                "RemoteConfig fetch failed for %s!",
                client.clientIdentifier,
                e.localizedMessage
            )
            null
        }
    }

    fun getUrl(
        client: PlayerClient,
    ): String {
        val os: String = when {
            // Magenta detection takes precedence over the device type.
            deviceDetection.isMagenta -> "magenta"
            else -> when (deviceDetection.type) {
                DeviceDetection.DeviceType.ANDROID_TV -> "androidtv"
                DeviceDetection.DeviceType.FIRE_TV -> "firetv"
                DeviceDetection.DeviceType.MOBILE_DEVICE -> "phone"
                DeviceDetection.DeviceType.UNKNOWN -> "COMMON"
            }
        }

        val suffix = "/${os}"
        // For example, scope "beta" and identifier "x" on a Fire TV give
        // …config/android/x/beta/firetv?version=83.0.5. A null scope drops that segment.
        val scopePart = client.scope?.let { "/$it" } ?: ""
        val base =
            "${Constants.baseUrl("playerconfig", Constants.ENVIRONMENT)}config/android/${client.clientIdentifier}$scopePart$suffix"
        val version = "83.0.5"

        return "$base?version=$version".also {
            Timber.d("RemoteConfig URL: %s", it)
        }
    }
}
