/*
 * Reports, as a flow of booleans, whether the media player's current track is a chapter of a given
 * audiobook. For each track id the player emits, the track type and the audiobook's origin are
 * checked, the audiobook is loaded through the offline-or-else use case with a cache-first
 * repository call as fallback, and its chapter list is searched for the track's value. Loading
 * events produce no output, errors give false, and a track matching neither branch gives a single
 * false.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook as PlayerAudiobook
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository
import de.elletec.plus.interactor.usecases.audiobooks.GetOfflineAudiobookOrElseUseCase
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class IsTrackFromAudiobookUseCase @Inject constructor(
    private val getOfflineAudiobookOrElseUseCase: GetOfflineAudiobookOrElseUseCase,
    private val deezerAudiobooksRepository: DeezerAudiobooksRepository,
    private val prhAudiobooksRepository: PrhAudiobooksRepository,
    private val originMapper: AudiobookOriginMapper,
    private val mediaPlayer: MediaPlayer,
) {
    /**
     * Emits whether the player's current track is a chapter of the audiobook with the given id.
     */
    operator fun invoke(audiobookId: String): Flow<Boolean> {
        // transformLatest cancels the lookup for the previous track when a new id arrives, so a
        // slow load can't emit a stale answer. A null id matches neither check and lands in the
        // else branch.
        return mediaPlayer.getCurrentTrackId().transformLatest { trackId ->
            when {
                isPrhTrack(trackId, audiobookId) -> {
                    // This yields a flow of LoadEvent, not a loaded audiobook. Listen progress is
                    // left out because only chapter ids are read afterwards.
                    val audiobook = getOfflineAudiobookOrElseUseCase(
                        rrn = Rrn(audiobookId),
                        includeListenProgress = false,
                        block = {
                            prhAudiobooksRepository.getAudiobook(audiobookId, AudiobooksFetchPolicy.CacheFirst)
                        },
                    )
                    // The explicit cast is needed because the type check inside isPrhTrack does
                    // not smart-cast here. It holds because isPrhTrack is true only for
                    // TrackId.Cbc.
                    emitAll(prhTrackFlow(audiobook, trackId as TrackId.Cbc))
                }
                isDeezerTrack(trackId, audiobookId) -> {
                    val audiobook = getOfflineAudiobookOrElseUseCase(
                        rrn = Rrn(audiobookId),
                        includeListenProgress = false,
                        block = {
                            deezerAudiobooksRepository.getAudiobook(audiobookId, AudiobooksFetchPolicy.CacheFirst)
                        },
                    )
                    emitAll(deezerTrackFlow(audiobook, trackId as TrackId.Deezer))
                }
                else -> {
                    // A null track, a track type that doesn't fit the origin, or an unlisted
                    // origin each give one false.
                    emitAll(flowOf(false))
                }
            }
        }
    }

    /**
     * The origin is derived from the audiobook id alone and recomputed on every track emission.
     * Both PRH and DAV origins use Cbc track ids.
     */
    private fun isPrhTrack(trackId: TrackId?, audiobookId: String): Boolean {
        return trackId is TrackId.Cbc && (
                originMapper.mapOrigin(Rrn(audiobookId)) in listOf(PlayerAudiobook.Origin.PRH, PlayerAudiobook.Origin.DAV)
                )
    }

    private fun isDeezerTrack(trackId: TrackId?, audiobookId: String): Boolean {
        return trackId is TrackId.Deezer
                && originMapper.mapOrigin(Rrn(audiobookId)) == PlayerAudiobook.Origin.DEEZER
    }

    /**
     * Success gives true only when the data is a DeezerAudiobook with a chapter whose deezerId
     * equals the track value. For example, chapters "a" and "b" with track "b" give true. Other
     * audiobook types give null, so the != null check yields false. Any event other than Success,
     * Error or Loading throws IllegalStateException.
     */
    private fun deezerTrackFlow(
        loadEventFlow: Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
        deezerTrackId: TrackId.Deezer,
    ) = loadEventFlow
        .filter { it !is LoadEvent.Loading }
        .map { audiobookResult ->
            when (audiobookResult) {
                is LoadEvent.Success -> {
                    audiobookResult.data.data
                        .let { it as? DeezerAudiobook }
                        ?.deezerChapters
                        ?.firstOrNull { it.deezerId == deezerTrackId.value } != null
                }
                is LoadEvent.Error -> false
                else -> error("Unexpected LoadEvent")
            }
        }

    /**
     * Works like deezerTrackFlow, except it compares PrhAudiobook chapter ids with the Cbc track
     * value.
     */
    private fun prhTrackFlow(
        loadEventFlow: Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
        cbcTrackId: TrackId.Cbc,
    ) = loadEventFlow
        .filter { it !is LoadEvent.Loading }
        .map { audiobookResult ->
            when (audiobookResult) {
                is LoadEvent.Success -> {
                    audiobookResult.data.data
                        .let { it as? PrhAudiobook }
                        ?.prhChapters
                        ?.firstOrNull { it.id == cbcTrackId.value } != null
                }
                is LoadEvent.Error -> false
                else -> error("Unexpected LoadEvent")
            }
        }
}
