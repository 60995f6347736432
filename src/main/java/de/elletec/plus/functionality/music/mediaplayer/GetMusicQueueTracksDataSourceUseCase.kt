/*
 * Maps the player's queue flow to paging data for the queue screen; only tracks inside Deezer
 * playables reach the pager.
 */
package de.elletec.plus.functionality.music.mediaplayer

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import de.elletec.plus.functionality.music.abstractions.MusicQueueTrackRepository
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.functionality.music.queue.MusicQueuePagingDataSource
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Written from its factory and its caller (the queue view model): the player's queue, paged through
 * [MusicQueuePagingDataSource]. Each change of the queue's track ids starts a new pager.
 */
class GetMusicQueueTracksDataSourceUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
    private val musicQueueTrackRepository: MusicQueueTrackRepository,
    private val logger: Logger,
) {
    /**
     * For each queue emission, a non-Deezer playable fails the as? cast and adds nothing, while a
     * Deezer playable adds its queued track ids in order: [Deezer(a, b), other, Deezer(c)] gives
     * [a, b, c]. distinctUntilChanged skips an emission whose id list equals the previous one, so
     * the pager is not rebuilt for it. flatMapLatest cancels the old pager's flow when a new list
     * arrives, and pageSize defaults to 30.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(pageSize: Int = PAGE_SIZE): Flow<PagingData<MusicQueueItem>> =
        mediaPlayer.getQueue()
            .map { queue -> queue.flatMap { (it as? MediaPlayerPlayable.Deezer)?.queue.orEmpty() }.map { it.id } }
            .distinctUntilChanged()
            .flatMapLatest { trackIds ->
                Pager(PagingConfig(pageSize = pageSize)) {
                    // Pager calls this factory whenever it needs a fresh source, for example after
                    // an invalidation; every source gets the same captured trackIds.
                    MusicQueuePagingDataSource(trackIds, musicQueueTrackRepository, logger)
                }.flow
            }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
