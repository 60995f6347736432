/*
 * Keeps the player queue filled from a paged source while it plays. enablePagination stores a
 * config and watches the wrapper's queue and queue index. Once three or fewer tracks remain after
 * the current one, it calls fetchNextPage, which loads the page after the stored cursor, appends
 * it to the queue and advances the cursor. The config and both jobs are shared mutable state:
 * enablePagination must come before any fetch, and clear() cancels both jobs and drops the config.
 */
package de.elletec.plus.functionality.player.deezer.data

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerPaginationConfig
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Singleton

import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@Singleton
class DeezerPlayerPaginationHandler @Inject
    constructor(
        ioDispatcher: CoroutineDispatcher,
        private val deezerPlayerWrapper: DeezerPlayerWrapper,
        private val musicAlbumRepository: MusicAlbumRepository,
        private val musicPlaylistRepository: MusicPlaylistRepository,
        private val musicOfflineRepository: MusicOfflineRepository,
        private val logger: Logger,
    ) {
        // SupervisorJob keeps a failed fetch or observer coroutine from cancelling the scope, so
        // later jobs can still be launched in it.
        private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

        // Null means pagination is off; a null lastEndCursor means the last page has been loaded.
        // fetchNextPage replaces this instance after every page, and its identity check relies on
        // that.
        private var config: DeezerPlayerPaginationConfig? = null

        // replacing a job cancels the previous one
        private var observerJob: Job? = null
            set(value) {
                field?.cancel()
                field = value
            }
        private var fetchJob: Job? = null
            set(value) {
                field?.cancel()
                field = value
            }

        // Cancels both jobs through their setters and drops the config, so later fetchNextPage
        // calls only log and return until enablePagination runs again.
        fun clear() {
            fetchJob = null
            observerJob = null
            config = null
        }

        fun enablePagination(config: DeezerPlayerPaginationConfig) {
            fetchJob = null
            this.config = config
            // Assigning here cancels any earlier observer. flatMapLatest restarts the queue-index
            // observation on every new queue.
            observerJob =
                deezerPlayerWrapper.currentQueue
                    .flatMapLatest { items ->
                        deezerPlayerWrapper.currentQueueIndex.map { currentIndex ->
                            this.config
                                ?.takeIf { items.size > 1 && it.lastEndCursor != null }
                                ?.takeIf {
                                    // Fetching starts once at most 3 items remain after the
                                    // current one. With 5 items and currentIndex 1, 5 - 2 = 3
                                    // triggers a fetch.
                                    items.size - (currentIndex + 1) <= 3
                                }
                        }
                    }.filterNotNull()
                    .onEach { nextPageConfig ->
                        if (nextPageConfig != null) {
                            // Repeated index emissions call this again, but fetchNextPage ignores
                            // them while a fetch job is running or once the cursor is null.
                            fetchNextPage()
                        }
                    }.launchIn(scope)
        }

        /**
         * Fetches the next page of the current playing context and adds it to the player.
         */
        fun fetchNextPage() {
            val c = config
            if (c == null) {
                logger.log(message = "paging failed. config was not set")
                return
            }
            // Guards against duplicate fetches for the same cursor and against fetching past the
            // last page.
            if (!isFetchActive() && c.lastEndCursor != null) {
                fetchJob =
                    scope.launch {
                        // at this point, we have to fetch the current playing context
                        // and add it to the player

                        val resultPage =
                            when (val context = c.playingContext) {
                                is DeezerPaginationPlayableContext.Album -> {
                                    musicAlbumRepository.fetchAlbumPage(context.albumId, c.lastEndCursor).resultDataOrNull()
                                }
                                is DeezerPaginationPlayableContext.Playlist -> {
                                    musicPlaylistRepository
                                        .fetchPlaylistTrackPage(context.playlistId, c.lastEndCursor, context.orderDescending)
                                        .resultDataOrNull()
                                }
                                is DeezerPaginationPlayableContext.SmartPlaylist -> {
                                    musicPlaylistRepository
                                        .fetchPlaylistPage(context.smartPlaylistId, c.lastEndCursor)
                                        .resultDataOrNull()
                                }
                                is DeezerPaginationPlayableContext.OfflinePlaylist -> {
                                    fetchOfflinePlaylistPage(c, context)
                                }
                                else -> {
                                    // Other context types have no pager. This null, like a failed
                                    // repository result, ends the job without touching config, so
                                    // the next trigger retries the same cursor.
                                    null
                                }
                            } ?: return@launch

                        // If clear() or enablePagination replaced the config while the request was
                        // suspended, the page belongs to an old context and is discarded instead
                        // of appended.
                        if (config !== c) return@launch

                        // Pages go to the end of the queue (asNext = false); each track keeps its
                        // id, media id and context.
                        deezerPlayerWrapper.addToQueue(resultPage.data.map { RawTrack(it.id, it.media?.id, it.context) }, asNext = false, hasNextPage = resultPage.hasNextPage)

                        // The cursor advances only after the tracks were queued. Without a next
                        // page it becomes null, which stops both the observer's filter and
                        // fetchNextPage.
                        config =
                            c.copy(
                                lastEndCursor =
                                    if (resultPage.hasNextPage) {
                                        resultPage.endCursor
                                    } else {
                                        null
                                    },
                            )

                        if (resultPage.hasNextPage.not()) {
                            logger.log(message = "reached end of pagination, canceling job")
                            // Setting null cancels the queue observer, so no further triggers
                            // arrive for this context.
                            observerJob = null
                        }
                    }
            } else {
                logger.log(message = "fetching job already active or already finished. ignoring.")
            }
        }

        fun isFetchActive(): Boolean = fetchJob?.isActive == true

        // Treats lastEndCursor as the id of the last queued track and takes the next pageSize ids
        // after it from the first non-null playlist emission. Example: with 10 ids, the cursor at
        // index 3 and pageSize 4, ids 4 to 7 are loaded, hasNextPage is 8 < 10 and endCursor is id
        // 7. The next call takes ids 8 and 9 and reports no next page.
        private suspend fun fetchOfflinePlaylistPage(
            forConfig: DeezerPlayerPaginationConfig,
            context: DeezerPaginationPlayableContext.OfflinePlaylist,
        ): PagedMusicEntity<Track>? {
            val allDownloads =
                musicOfflineRepository.getPlaylistById(context.playlistId)
                    .dataFlow()
                    .filterNotNull()
                    .map {
                        it.trackIds
                    }
                    .first()

            // indexOf gives -1 for a cursor that is not in the list, so paging restarts at index
            // 0.
            val indexOfCurrent = allDownloads.indexOf(forConfig.lastEndCursor)

            val nextPageStartIndex = indexOfCurrent + 1

            // min caps the end at the list size; a cursor on the last id gives an empty sublist
            // and a null endCursor.
            val items =
                allDownloads.subList(
                    nextPageStartIndex,
                    min(context.pageSize + nextPageStartIndex, allDownloads.size),
                )

            // The tracks are tagged with the offline playlist as their context; a failed lookup
            // makes the whole page null.
            val itemsWithContext =
                musicOfflineRepository.getTracksByIds(
                    items,
                    context =
                        TrackContext(
                            id = context.playlistId,
                            type = MediaType.PLAYLIST,
                        ),
                ).resultDataOrNull() ?: return null

            return PagedMusicEntity(
                data = itemsWithContext,
                isCachingAllowed = true,
                hasNextPage = nextPageStartIndex + context.pageSize < allDownloads.size,
                endCursor = items.lastOrNull(),
            )
        }
    }
