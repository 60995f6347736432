package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits the collected track list from the selected [de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine.DEEZER] engine.
 *
 * @param impl The MediaPlayerImpl instance to use
 * @param engine The MediaPlayerEngine to collect track list from
 */
internal suspend fun FlowCollector<List<RawTrack>>.emitEngineTracks(impl: MediaPlayerImpl, engine: MediaPlayerEngine) =
    emitAll(
        when (engine) {
            // Only DEEZER supplies tracks; for any other engine the flow completes at once without
            // emitting anything, not even an empty list.
            MediaPlayerEngine.DEEZER -> impl.deezerPlayer.tracks
            else -> emptyFlow()
        }
    )
