/*
 * Rewrites the query strings of live-stream manifest source URLs before playback.
 * `replaceLiveStreamUrlParameter` returns the manifest unchanged unless a remote flag is on and
 * the video is live. It then reads consent to decide whether to fetch an advertising id, and
 * processes only sources flagged `isVelnodex`. Each such URL first gets client-provided values
 * merged in, then has empty device, id and consent parameters filled in. All of this runs on
 * `ioDispatcher`.
 */
package de.cyletra.vp2gen.config.model

import android.net.Uri
import android.os.Build

import androidx.core.net.toUri

import de.cyletra.vp2gen.advertisement.AdvertisingIdUseCase
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.util.DeviceDetection

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerManifestUrlParameterReplaceUseCase(
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val playerConfigProvider: PlayerConfigProvider,
    private val deviceDetection: DeviceDetection,
    private val advertisingIdUseCase: AdvertisingIdUseCase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Computed once at construction. Order matters because `when` takes the first match: a Fire TV
     * that also reports `isTV` gets the Fire TV code, not the TV one.
     */
    private val deviceType = when {
        deviceDetection.isFireTV -> DEV_SET_DEVICE_TYPE_FIRE_TV
        deviceDetection.isTV -> DEV_SET_DEVICE_TYPE_TV
        deviceDetection.isTablet -> DEV_SET_DEVICE_TYPE_TABLET
        else -> DEV_SET_DEVICE_TYPE_PHONE
    }

    /**
     * A key in the URL that is missing or has an empty value takes the client value; a non-empty
     * URL value wins. Client keys not in the URL are appended after the original keys. Example:
     * `?a=&b=1` with client `{a=x, c=y}` gives `?a=x&b=1&c=y`.
     */
    private fun appendClientProvidedParameters(uri: Uri, videoConfig: VideoConfig): Uri {
        // The query is cleared and rebuilt, so replaced keys are not duplicated and the original
        // key order is kept.
        val combinedUrlBuilder = uri.buildUpon().clearQuery()
        // Mutable copy, so matched keys can be removed without touching the config map.
        val clientProvidedParams = videoConfig
            .advertising
            .liveStreamQueryParameters
            .toMutableMap()

        // `queryParameterNames` yields each name once, and `getQueryParameter` returns only the
        // first value, so a repeated key is reduced to a single entry.
        uri.queryParameterNames.forEach { key ->
            if (uri.getQueryParameter(key).isNullOrEmpty() && clientProvidedParams.containsKey(key)) {
                combinedUrlBuilder.appendQueryParameter(key, clientProvidedParams[key])
            } else {
                combinedUrlBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
            }

            // Removed even when the URL value was kept, so the client value is not appended again
            // by the loop below.
            clientProvidedParams.remove(key)
        }

        clientProvidedParams.forEach { (key, value) ->
            combinedUrlBuilder.appendQueryParameter(key, value)
        }

        return combinedUrlBuilder.build()
    }

    /**
     * Returns true only when it appended a value for this key. It returns false when the URL
     * already has a non-empty value or the key is not one it fills; the caller must then append
     * the key itself.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun appendConsentQueryParameterIfKeyPresent(
        queryParamKey: String,
        newUriBuilder: Uri.Builder,
        originalUri: Uri,
        advertisingId: UUID?,
    ): Boolean {
        val queryParamValue = originalUri.getQueryParameter(queryParamKey)
        // Keep the overridden one
        if (queryParamValue.isNullOrEmpty().not()) {
            return false
        }
        when {
            // Without an advertising id this falls through to `else` and returns false, so the
            // empty `userid` is copied as is.
            queryParamKey == USER_ID_QUERY_PARAMETER && advertisingId != null -> {
                newUriBuilder.appendQueryParameter(USER_ID_QUERY_PARAMETER, advertisingId.toString())
            }

            queryParamKey == DEV_SET_DEVICE_TYPE_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(DEV_SET_DEVICE_TYPE_QUERY_PARAMETER, deviceType)
            }

            queryParamKey == SCREEN_WIDTH_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(SCREEN_WIDTH_QUERY_PARAMETER, deviceDetection.screenWidth.toString())
            }

            queryParamKey == SCREEN_HEIGHT_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(SCREEN_HEIGHT_QUERY_PARAMETER, deviceDetection.screenHeight.toString())
            }

            queryParamKey == MAKE_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(MAKE_QUERY_PARAMETER, Build.MANUFACTURER)
            }

            queryParamKey == MODEL_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(MODEL_QUERY_PARAMETER, deviceDetection.buildModel)
            }

            queryParamKey == OS_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(OS_QUERY_PARAMETER, "android")
            }

            queryParamKey == OS_VERSION_QUERY_PARAMETER -> {
                newUriBuilder.appendQueryParameter(OS_VERSION_QUERY_PARAMETER, deviceDetection.androidVersion.toString())
            }

            // Must precede the generic `ifa_type` branch below, since that branch would otherwise
            // match Fire TV too.
            queryParamKey == CTV_DEVICE_ID_PARAMETER && deviceDetection.isFireTV -> {
                newUriBuilder.appendQueryParameter(CTV_DEVICE_ID_PARAMETER, CTV_DEVICE_ID_FIRETV_ID)
            }
            queryParamKey == CTV_DEVICE_ID_PARAMETER -> {
                newUriBuilder.appendQueryParameter(CTV_DEVICE_ID_PARAMETER, CTV_DEVICE_ID_ANDROID_ID)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * For each key, in original order, exactly one branch appends it, so every key survives
     * exactly once. Unlike the helper's keys, `consent` is overwritten whenever the config holds a
     * non-blank consent, even if the URL already has a value.
     */
    private suspend fun replaceLiveStreamUrlParameters(uri: Uri, advertisingId: UUID?): Uri {
        val updatedUrlBuilder = uri.buildUpon().clearQuery()
        val consentConfig = playerConfigProvider.getPlayerConfig().consentConfig
        uri.queryParameterNames.forEach { queryParamName ->
            when {
                // The helper already appended the key; nothing more to do.
                appendConsentQueryParameterIfKeyPresent(queryParamName, updatedUrlBuilder, uri, advertisingId) -> Unit
                queryParamName == CONSENT_QUERY_PARAMETER &&
                    consentConfig?.consent.isNullOrBlank().not() -> {
                    updatedUrlBuilder.appendQueryParameter(queryParamName, consentConfig?.consent)
                }

                // Only on TV devices. The value is "in" only when `optIn` is true; false or a
                // missing consent config gives "out".
                queryParamName == OPT_OUT_QUERY_PARAMETER && deviceDetection.isTV -> {
                    updatedUrlBuilder.appendQueryParameter(
                        queryParamName,
                        if (consentConfig?.optIn ==
                            true
                        ) {
                            "in"
                        } else {
                            "out"
                        },
                    )
                }

                else -> {
                    // Unhandled keys and unfilled placeholders are copied unchanged.
                    updatedUrlBuilder.appendQueryParameter(queryParamName, uri.getQueryParameter(queryParamName))
                }
            }
        }
        return updatedUrlBuilder.build()
    }

    suspend fun replaceLiveStreamUrlParameter(manifest: Manifest, videoConfig: VideoConfig): Manifest = withContext(ioDispatcher) {
        val enabled = remoteConfigProvider.getRemoteConfig().ssai.enableQueryParamsReplacement
        if (enabled.not()) return@withContext manifest

        val isLiveVideo = videoConfig.isLivestream()
        if (isLiveVideo.not()) return@withContext manifest

        val consentConfig = playerConfigProvider.getPlayerConfig().consentConfig
        // The advertising id is fetched only on explicit opt-in; a null consent config counts as
        // not opted in. The same id is then used for every source.
        val advertisingId = if (consentConfig?.optIn == true) {
            advertisingIdUseCase.invoke()
        } else {
            null
        }

        val updatedSourceList = manifest.sources.map { source ->
            if (!source.isVelnodex) return@map source

            // Client values are merged first, so placeholders they fill become non-empty and the
            // helper keeps them. Only placeholders still empty are filled from device data.
            val clientProvidedParamsUri = appendClientProvidedParameters(source.url.toUri(), videoConfig)
            source.copy(
                url = replaceLiveStreamUrlParameters(
                    uri = clientProvidedParamsUri,
                    advertisingId = advertisingId,
                ).toString(),
            )
        }
        return@withContext manifest.copy(sources = updatedSourceList)
    }

    companion object {
        private const val CONSENT_QUERY_PARAMETER = "consent"
        private const val OPT_OUT_QUERY_PARAMETER = "opt"
        private const val DEV_SET_DEVICE_TYPE_QUERY_PARAMETER = "ang_devset"
        private const val SCREEN_WIDTH_QUERY_PARAMETER = "ang_plrw"
        private const val SCREEN_HEIGHT_QUERY_PARAMETER = "ang_plrh"
        private const val MAKE_QUERY_PARAMETER = "make"
        private const val MODEL_QUERY_PARAMETER = "model"
        private const val OS_QUERY_PARAMETER = "os"
        private const val OS_VERSION_QUERY_PARAMETER = "osv"
        private const val CTV_DEVICE_ID_PARAMETER = "ifa_type"
        private const val CTV_DEVICE_ID_FIRETV_ID = "afai"
        private const val CTV_DEVICE_ID_ANDROID_ID = "aaid"
        private const val USER_ID_QUERY_PARAMETER = "userid"
        private const val DEV_SET_DEVICE_TYPE_PHONE = "24"
        private const val DEV_SET_DEVICE_TYPE_TABLET = "25"
        private const val DEV_SET_DEVICE_TYPE_TV = "26"
        private const val DEV_SET_DEVICE_TYPE_FIRE_TV = "21"
    }
}
