/*
 * Adds auth and device headers to each ExoPlayer data request, copying the existing headers first.
 * When the session provider returns an access token, the request gets x-auth-token plus whichever
 * cached device id and name are set. A coroutine launched at construction fills the device values,
 * and each request that carries a token refreshes them. Remote DRM config decides whether device
 * headers are sent; if the config is missing or disables them, both fields are cleared.
 */
package de.cyletra.vp2gen.core.player

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource

import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.exception.PlayerConfigNotInitializedException
import de.cyletra.vp2gen.util.DeviceDetection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class PlayerSessionResolver(
    private val sessionProvider: PlayerSessionProvider,
    private val remoteConfigProvider: PlayerRemoteConfigController,
    private val deviceDetection: DeviceDetection,
    private val playerPreferences: PlayerPreferences,
    coroutineScope: CoroutineScope,
) : ResolvingDataSource.Resolver {

    /**
     * Null means the header is left out; it only holds a value while the DRM config allows device
     * headers.
     */
    private var xDeviceId: String? = null
    private var xDeviceName: String? = null

    init {
        coroutineScope.launch { updateDeviceNameAndId(isAppStart = true) }
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // Blocks the loader thread until the suspend token lookup returns; a null token leaves the
        // copied headers unchanged.
        val sessionToken = runBlocking { sessionProvider.accessToken() }
        return dataSpec.buildUpon()
            .setHttpRequestHeaders(
                dataSpec.httpRequestHeaders.toMutableMap().apply {
                    if (sessionToken != null) {
                        put("x-auth-token", sessionToken)
                        updateDeviceNameAndId()
                        xDeviceId?.let { put("x-device-id", it) }
                        xDeviceName?.let { put("x-device-name", it) }
                    }
                },
            )
            .build()
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return super.resolveReportedUri(uri)
    }

    /**
     * Updates device name and ID based on the DRM configurations and device identifiers.
     * If necessary, retrieves the device name and ID or clears them.
     */
    internal fun updateDeviceNameAndId(isAppStart: Boolean = false) {
        // At app start the config may not be ready yet, so the exception is only logged on later
        // calls.
        val drmConfig = try {
            remoteConfigProvider.getCurrentRemoteConfig()?.drm
        } catch (t: PlayerConfigNotInitializedException) {
            if (!isAppStart) Timber.e(t)
            null
        }

        if (drmConfig == null || !drmConfig.appendDeviceHeaders) {
            xDeviceName = null
            xDeviceId = null
            return
        }

        // Filled only when empty, so the first values read stay cached until a disabling config
        // clears them.
        if (xDeviceName == null) {
            xDeviceName = deviceDetection.readableName
        }

        if (xDeviceId == null) {
            xDeviceId = playerPreferences.getFoundationPlayerDeviceUuid()
        }
    }
}
