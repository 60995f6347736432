/*
 * Fetches a per-video configuration as JSON from the endpoint in the remote config, after checking
 * connectivity. fetchConfig switches to the I/O dispatcher, reads one connectivity state, builds a
 * GET URL from the given ids plus a stream-type key, awaits the OkHttp call, and parses the body
 * only for a 200 with non-blank text. For VOD streams the parsed object also passes through
 * checkMandatoryMetadata, which drops a config missing required keys. Failures are reported to the
 * error-reporting provider instead of thrown, and the caller gets null.
 */
package de.cyletra.player.nielsen

import de.cyletra.player.nielsen.exception.NielsenConfigRequestFailedException
import de.cyletra.player.nielsen.exception.NielsenMissingMandatoryMetaDataException
import de.cyletra.player.nielsen.exception.NielsenNoConnectionException
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.await
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.model.source.StreamType.AD_ONLY
import de.cyletra.vp2gen.model.source.StreamType.AUDIO
import de.cyletra.vp2gen.model.source.StreamType.AUDIOBOOK
import de.cyletra.vp2gen.model.source.StreamType.FAST
import de.cyletra.vp2gen.model.source.StreamType.LIVE_EVENT
import de.cyletra.vp2gen.model.source.StreamType.LIVE_STREAM
import de.cyletra.vp2gen.model.source.StreamType.PODCAST
import de.cyletra.vp2gen.model.source.StreamType.RADIO
import de.cyletra.vp2gen.model.source.StreamType.TTS
import de.cyletra.vp2gen.model.source.StreamType.VOD
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class PlayerNielsenConfigNetworkDataSource(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val connectivityStateProvider: PlayerConnectivityStateProvider,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Returns the same object when all six keys are present and non-null; JSONObject.isNull also
     * counts an absent key as missing. Otherwise it reports one exception naming the missing keys
     * joined by ", " along with the request URL, and returns null. For example, if nol_c9 and
     * nol_c12 are absent, the message is "nol_c9, nol_c12".
     */
    fun checkMandatoryMetadata(jsonObject: JSONObject, configUrl: String): JSONObject? {
        val sequenceOfExistingMandatoryProperties =
            listOf("nol_c0", "nol_c2", "nol_c9", "nol_c10", "nol_c12", "nol_c18")
        val listOfMissingProperties =
            sequenceOfExistingMandatoryProperties.mapNotNull { if (jsonObject.isNull(it)) it else null }
        if (listOfMissingProperties.isNotEmpty()) {
            errorReportingProvider.report(
                NielsenMissingMandatoryMetaDataException(
                    listOfMissingProperties.joinToString(
                        ", "
                    )
                ), "Metadata params are missing for request: $configUrl"
            )
            return null
        }

        return jsonObject
    }

    /**
     * Five audio-like types share the "audio" key. The when has no else branch, so a new
     * StreamType constant will not compile until it is mapped here.
     */
    private fun StreamType.toStreamTypeKey(): String = when (this) {
        LIVE_STREAM -> "live"
        FAST -> "fast"
        LIVE_EVENT -> "event"
        VOD -> "vod"
        AUDIO, PODCAST, AUDIOBOOK, RADIO, TTS -> "audio"
        AD_ONLY -> "adonly"
    }

    suspend fun fetchConfig(
        videoIdIntern: String,
        videoId: String,
        pageUrl: String,
        publisherId: String,
        appId: String,
        streamType: StreamType,
        clientId: String
    ): JSONObject? {
        return withContext(ioDispatcher) {
            // Only the first emission of the connectivity flow is used. A null state is reported,
            // but the request still goes ahead; only false stops it.
            when (connectivityStateProvider.isConnected().first()) {
                null -> errorReportingProvider.report(NielsenNoConnectionException)
                false -> {
                    errorReportingProvider.leaveBreadcrumb("Don't request nielsen config because device is offline")
                    return@withContext null
                }
                else -> {
                    // do nothing in online path
                }
            }

            // toHttpUrl throws if the configured endpoint is not a valid http or https URL, and
            // addQueryParameter encodes each value, so page URLs and ids may contain reserved
            // characters.
            val nielsenConfigUrl =
                remoteConfigProvider.getRemoteConfig().nielsen.endpoint.toHttpUrl().newBuilder()
                    .addQueryParameter("video_id_intern", videoIdIntern)
                    .addQueryParameter("video_id", videoId)
                    .addQueryParameter("page_url", pageUrl)
                    .addQueryParameter("publisher_id", publisherId)
                    .addQueryParameter("app_id", appId)
                    .addQueryParameter("stream_type", streamType.toStreamTypeKey())
                    .addQueryParameter("client_id", clientId)
                    .build()

            val request = Request.Builder()
                .url(nielsenConfigUrl)
                .get()
                .build()

            errorReportingProvider.leaveBreadcrumb("Request nielsen config from backend.")
            val client = OkHttpClient()
            val response = client.newCall(request).await()
            // The body is read before the status is checked, so it is consumed on both the success
            // and the failure path.
            val responseBodyString = response.body?.string()

            // Both conditions must hold. A 200 with a blank body takes the failure branch.
            // Malformed JSON makes the JSONObject constructor throw, and nothing here catches it.
            return@withContext if (response.code == HttpURLConnection.HTTP_OK && !responseBodyString.isNullOrBlank()) {
                errorReportingProvider.leaveBreadcrumb("Request nielsen config completed.")
                (if (streamType == VOD) checkMandatoryMetadata(
                    JSONObject(responseBodyString),
                    nielsenConfigUrl.toString()
                ) else JSONObject(responseBodyString))
            } else {
                // The report carries the status code and the URL, so a blank 200 is reported as
                // code 200.
                errorReportingProvider.report(
                    NielsenConfigRequestFailedException(response.code),
                    nielsenConfigUrl.toString()
                )
                null
            }
        }
    }

    companion object
}
