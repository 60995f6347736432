/*
 * On every Tick, copies video metadata into the player's media session and decides whether that
 * session is active. Metadata and the active flag are computed on the IO dispatcher, then applied
 * on the main dispatcher. register schedules the plugin for Tick events through PlayerApi.plugin,
 * and unregister removes it. isEnabledForLiveStreams is read on each tick, so a change applies
 * from the next tick.
 */
package de.cyletra.vp2gen.plugin

import android.support.v4.media.MediaMetadataCompat

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.PlayerProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.base.Plugin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

import timber.log.Timber

import kotlin.reflect.KClass

internal class MediaSessionPlugin(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : Plugin(), PlayerCoreContextAwareKoinComponent {

    override val allowedEvents: Set<KClass<Tick>> = setOf(Tick::class)

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    internal val playerProvider: PlayerProvider by inject()

    var isEnabledForLiveStreams: Boolean = false

    override val name: String = "MediaSessionPlugin"

    private fun buildMediaMetadataCompat(metadata: Meta): MediaMetadataCompat =
        MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.title)
            // Only the first genre entry is used; a null or empty genre list stores a null string.
            putString(MediaMetadataCompat.METADATA_KEY_GENRE, metadata.genre?.firstOrNull()?.toString())
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, metadata.format)
            // METADATA_KEY_DURATION holds milliseconds, so a duration of 90 is stored as 90000.
            putLong(MediaMetadataCompat.METADATA_KEY_DURATION, metadata.duration * 1_000L)
        }.build()

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        if (event !is Tick) return

        val playerState = event.playerState
        withContext(ioDispatcher) {
            val meta = videoConfigProvider.getVideoConfig()?.meta
            // With no video config or no meta, this stays null and the session's metadata is
            // cleared.
            val metadataCompat = meta?.let { buildMediaMetadataCompat(meta) }
            // Live streams only keep the session active when explicitly enabled
            val isMediaSessionActive = !playerState.isAdPlaying && playerState.state in activePlayerStates && (isEnabledForLiveStreams || !(videoConfigProvider.getVideoConfig()?.isLivestream() ?: false))

            withContext(mainDispatcher) {
                // When the provider holds no media session, the tick changes nothing.
                playerProvider.mediaSession?.apply {
                    setMetadata(metadataCompat)
                    isActive = isMediaSessionActive
                }
            }
        }
    }

    fun register() {
        Timber.d("Register %s::%s", name, hashCode())
        // Default arguments give durable = true, so the plugin stays scheduled after each
        // execution.
        PlayerApi.plugin.schedule(this, setOf(Tick::class))
    }

    suspend fun unregister() {
        Timber.d("Unregister %s::%s", name, hashCode())
        PlayerApi.plugin.remove(this)
    }

    companion object {
        /**
         * Only these states can activate the session; any other state, or a playing ad,
         * deactivates it.
         */
        private val activePlayerStates  = setOf(PlayerState.State.PLAYING, PlayerState.State.PAUSED, PlayerState.State.BUFFERING)
    }

}
