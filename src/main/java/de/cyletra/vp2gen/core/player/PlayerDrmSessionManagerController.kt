/*
 * Supplies ExoPlayer with a DrmSessionManager for each MediaItem, using the manifest, license
 * server, offline flag and forced-L3 device list carried in the item's media tag. For offline
 * items it first tries to reuse one cached manager, matched on the current player id and the
 * stored license key set id; any mismatch, or an online item, drops the cache and a new manager is
 * built. New managers are DefaultDrmSessionManager instances whose license requests go through an
 * HTTP callback. Offline managers are also given the stored key set id.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback

import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.core.drm.CBCMediaDrmProvider
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.exception.PlayerConfigException
import de.cyletra.vp2gen.exception.PlayerException
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.model.source.LicenseServer
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider

import java.util.UUID

import timber.log.Timber

class PlayerDrmSessionManagerController(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val playerMediaSourceFactoryProvider: PlayerMediaSourceFactoryController,
    private val offlineLicenseProvider: PlayerOfflineLicenseProvider
) : DrmSessionManagerProvider {
    /**
     * Holds at most one offline manager, so reuse works only while the same player keeps playing
     * content with the same stored license.
     */
    private var cachedSessionManager: DRMSessionManagerCached? = null

    private data class DRMSessionManagerCached(
        val playerId: String,
        val keySetId: ByteArray,
        val drmSessionManager: DrmSessionManager
    )

    /**
     * Gives null when there is no player or it is not a CBCForwardingPlayer; a null id stops a new
     * manager from being cached.
     */
    private fun currentPlayerId():String? {
        val currentPlayer = playerProvider.playerOrNull as? CBCForwardingPlayer
        return currentPlayer?.playerId
    }

    /**
     * Resolved from Koin on first use rather than at construction.
     */
    private val playerProvider: PlayerProvider by lazy {
        PlayerCoreKoinContext.koin.get()
    }

    /**
     * Gives null only when licenseServer is null; otherwise license requests go to the server
     * address through the shared HTTP data source factory.
     */
    private fun getDrmCallback(licenseServer: LicenseServer?): MediaDrmCallback? {
        Timber.d("HttpMediaDrmCallback::getDrmCallback")

        val httpMediaDrmCallback = licenseServer?.let {
            HttpMediaDrmCallback(
                it.address,
                playerMediaSourceFactoryProvider.getHttpDataSourceFactory()
            )
        }
        return httpMediaDrmCallback;
    }

    /**
     * Throws before any DRM work if the playlist item lacks a selected manifest or a license
     * server for it.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {

        // Extract the player configuration from the incoming mediaItem
        val mediaTag = mediaItem.contentMediaTag()
        val remoteConfig = mediaTag.remoteConfig
        val isOffline = mediaTag.playerConfig.isOffline
        val selectedManifest =
            mediaTag.playlistItem.selectedManifest ?: throw PlayerConfigException.PlayerConfigInitialisationException
        val selectedLicenseServer = mediaTag.playlistItem.getSelectedManifestLicenseServer()
            ?: throw PlayerConfigException.PlayerConfigMissingLicenseServerException


        // A null result from the reuse check means no reusable manager exists, so a fresh one is
        // built.
        return handleSessionReuse(
            selectedLicenseServer,
            selectedManifest,
            isOffline,
            remoteConfig.drm.forcedL3Devices
        )
            ?: getDrmSessionManager(
                selectedLicenseServer,
                selectedManifest,
                isOffline,
                remoteConfig.drm.forcedL3Devices
            )
    }

    /**
     * Returns a manager only for offline items; a null return tells get to build one itself.
     */
    private fun handleSessionReuse(
        selectedLicenseServer: LicenseServer,
        selectedManifest: SelectedManifest,
        isOffline: Boolean,
        forcedL3Devices: List<String>
    ): DrmSessionManager? {
        if (isOffline) {
            val licenseForUrl = offlineLicenseProvider.getLicenseBlocking(selectedManifest.url)
            val currentKeySetId = licenseForUrl?.keySetId

            // With nothing cached and a stored license present, builds and caches a manager. With
            // no stored license it returns null, so get builds an uncached one, which reports the
            // missing license.
            val cached = cachedSessionManager ?: return currentKeySetId?.let {
                val newSessionManager = getDrmSessionManager(
                    selectedLicenseServer, selectedManifest, isOffline, forcedL3Devices
                )
                cachedSessionManager = currentPlayerId()?.let { id ->
                    DRMSessionManagerCached(
                        playerId = id,
                        keySetId = it,
                        drmSessionManager = newSessionManager
                    )
                }
                newSessionManager
            }

            // ByteArray uses identity equality, so the key set ids are compared by content. A null
            // current id never matches, which clears the cache.
            return if (!cached.keySetId.contentEquals(currentKeySetId)) {
                cachedSessionManager = null
                null
            } else if (cached.playerId != currentPlayerId()) {
                cachedSessionManager = null
                null
            } else {
                cached.drmSessionManager
            }
        } else {
            // Online playback never reuses a session, and this also drops any cached offline
            // manager.
            cachedSessionManager = null
            return null
        }
    }

    fun getDrmSessionManager(
        licenseServer: LicenseServer,
        selectedManifest: SelectedManifest,
        isOffline: Boolean,
        forcedL3Devices: List<String>
    ) = if (licenseServer.encryptionType == LicenseServer.EncryptionType.NONE) {
        // Content without an encryption type cannot get a DRM manager.
        throw PlayerConfigException.PlayerConfigMissingLicenseServerEncryptionTypeException
    } else {
        val drmCallback = getDrmCallback(licenseServer)
        if (drmCallback == null) {
            errorReportingProvider.leaveBreadcrumb("DrmCallback could not be initialized")
            DrmSessionManager.DUMMY
        } else {
            buildDrmSessionManager(
                licenseServer.encryptionType.toUUID(), drmCallback, selectedManifest, isOffline, forcedL3Devices
            )
        }
    }

    /**
     * Without a stored license the error is only reported, and the manager is left in its default
     * mode.
     */
    private fun setOfflineSessionManagerParameters(
        sessionManager: DefaultDrmSessionManager,
        selectedManifest: SelectedManifest,
    ) {
        val licenseForUrl = offlineLicenseProvider.getLicenseBlocking(selectedManifest.url)?.keySetId
        if (licenseForUrl == null) {
            errorReportingProvider.report(PlayerException("OFFLINE_LICENSE_MISSING"))
        } else {
            // setMode is called right after build, before the manager has acquired any sessions.
            sessionManager.setMode(0, licenseForUrl)
        }
    }

    internal fun buildDrmSessionManager(
        uuid: UUID,
        drmCallback: MediaDrmCallback,
        selectedManifest: SelectedManifest,
        isOffline: Boolean,
        forcedL3Devices: List<String>
    ): DefaultDrmSessionManager {
        Timber.d("setting up DrmSessionManager")

        // Specify a provider for playback (to force L3, for example)
        val drmProvider =
            if (isOffline) FrameworkMediaDrm.DEFAULT_PROVIDER else CBCMediaDrmProvider(
                forcedL3Devices.toSet()
            )

        val defaultDrmSessionManager = DefaultDrmSessionManager.Builder().apply {
            setUuidAndExoMediaDrmProvider(uuid, drmProvider)
            // TIME_UNSET turns off session keepalive.
            setSessionKeepaliveMs(C.TIME_UNSET)
            // Clear video and audio also go through DRM sessions.
            setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO)
        }.build(drmCallback)

        if (isOffline) {
            setOfflineSessionManagerParameters(
                defaultDrmSessionManager,
                selectedManifest
            )
        }
        return defaultDrmSessionManager
    }
}
