/*
 * Keeps the Google TV watch-next row in step with in-app VOD playback. Three coroutines on one
 * shared scope collect player progress, the current media and player state. The media collector
 * caches the track, a watch link and poster art fetched for its content id. The state collector,
 * on pause or on a return to idle, uses the cached progress to publish a "continue" entry, remove
 * the entry, or publish a "next" entry. An entry built before the fetches finish carries no link
 * or artwork.
 */
package de.elletec.plus.functionality.core.googleengagement

import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.Context
import android.icu.util.Calendar
import android.net.Uri
import androidx.annotation.RequiresApi
import androidx.tvprovider.media.tv.WatchNextProgram
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.functionality.core.deeplink.GetWatchUrlByRrnUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbccommon.entities.isVodCategory
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Provides real-time updates to the Google TV recommendation 'Continue Watching' row for a player.
 */
@RequiresApi
@Singleton
@SuppressLint("RestrictedApi")
class GoogleWatchActivityHandler(
    private val applicationContext: Context,
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    private val getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val getMovieDetailsUseCase: GetMovieDetailsUseCase,
    private val getFormatDetailsUseCase: GetFormatDetailsUseCase,
    private val getWatchUrlByRrnUseCase: GetWatchUrlByRrnUseCase,
    private val scope: CoroutineScope,
) {

    /**
     * Used for injection: builds its own scope from a SupervisorJob and the IO dispatcher, so a
     * failure in one collector does not cancel the other two.
     */
    @Inject
    constructor(
        @ApplicationContext applicationContext: Context,
        getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
        getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
        getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
        getMovieDetailsUseCase: GetMovieDetailsUseCase,
        getFormatDetailsUseCase: GetFormatDetailsUseCase,
        getWatchUrlByRrnUseCase: GetWatchUrlByRrnUseCase,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ) : this(
        applicationContext = applicationContext,
        getCurrentPlayingMediaInfoUseCase = getCurrentPlayingMediaInfoUseCase,
        getMediaPlayerProgressUseCase = getMediaPlayerProgressUseCase,
        getMediaPlayerStateUseCase = getMediaPlayerStateUseCase,
        getMovieDetailsUseCase = getMovieDetailsUseCase,
        getFormatDetailsUseCase = getFormatDetailsUseCase,
        getWatchUrlByRrnUseCase = getWatchUrlByRrnUseCase,
        scope = CoroutineScope(SupervisorJob() + ioDispatcher),
    )

    /**
     * Set only for VOD-category tracks, and read by every publish or remove decision; when it is
     * null, nothing is published or removed.
     */
    private var currentTrack: CbcTrack? = null
    private var posterArtUri: Uri? = null
    private var watchUri: Uri? = null
    /**
     * Seeded with zero progress, so the threshold checks give false before the first progress
     * emission.
     */
    private val progressFlow: MutableStateFlow<PlayerProgress> =
        MutableStateFlow(PlayerProgress(0))
    private val playerStateFlow: MutableStateFlow<MediaPlayerState> =
        MutableStateFlow(MediaPlayerState.IDLE)

    init {
        // Collection starts as soon as the singleton is constructed; no caller has to start it.
        startObserving()
    }

    private fun startObserving() {
        observeMediaProgress()
        observeCurrentPlayingMedia()
        observeMediaPlayerState()
    }

    private fun observeMediaProgress() {
        scope.launch {
            getMediaPlayerProgressUseCase.getMediaPlayerProgress().collectLatest { progress ->
                progressFlow.value = progress
            }
        }
    }

    /**
     * The zero check keeps an item that has not started from counting as finished. Example: total
     * 3600 s at 3500 s leaves 100 s, under 180, so this is true.
     */
    private fun isNearEnd() =
        progressFlow.value.currentProgressInSeconds != 0 &&
            progressFlow.value.totalDurationInSeconds - progressFlow.value.currentProgressInSeconds < 180

    private fun isPastStartThreshold(): Boolean {
        // Used for episodes: 121 s into a 1500 s episode passes, but 1400 s does not, because only
        // 100 s remain and that counts as near the end.
        return (progressFlow.value.currentProgressInSeconds > 120) && !isNearEnd()
    }

    /**
     * Used for movies, and looser than the episode rule: either more than 3 percent or more than
     * 120 s is enough, as long as the end is not near. Example: 150 s into 3600 s passes on
     * seconds alone.
     */
    private fun isWatchProgressSignificant(): Boolean {
        return (
            (progressFlow.value.progressPercent > 3.0) ||
                (progressFlow.value.currentProgressInSeconds > 120)
            ) &&
            !isNearEnd()
    }

    private fun observeCurrentPlayingMedia() {
        scope.launch {
            getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().collectLatest { metaData ->
                metaData.let { safeMetaData ->
                    if (safeMetaData is MediaPlayerMetaData.CbcPlayer &&
                        safeMetaData.cbcTrack.cbcStreamType.isVodCategory()
                    ) {
                        // collectLatest cancels any fetch still running for the previous item when
                        // new metadata arrives.
                        currentTrack = safeMetaData.cbcTrack
                        val contentId =
                            getContentId(safeMetaData.cbcTrack) ?: return@collectLatest
                        // Clears the previous item's link and artwork, so an entry built during
                        // the fetches carries neither rather than the wrong ones.
                        posterArtUri = null
                        watchUri = null
                        // This suspends until the watch-link flow completes, so the artwork fetch
                        // only starts after it.
                        fetchWatchUri(contentId)
                        // Movies take artwork from movie details; series and shows take the
                        // landscape artwork of their format, looked up by the parent id.
                        if (safeMetaData.cbcTrack.cbcStreamType == CbcStreamType.VOD) {
                            fetchMovieArtwork(contentId)
                        } else {
                            fetchEpisodeArtwork(contentId)
                        }
                    }
                }
            }
        }
    }

    private fun observeMediaPlayerState() {
        scope.launch {
            // Null states are dropped, so they neither trigger an update nor overwrite the stored
            // previous state.
            getMediaPlayerStateUseCase.getMediaPlayerState().filterNotNull().collectLatest { state ->
                when (state) {
                    MediaPlayerState.PLAYING -> Unit
                    MediaPlayerState.ENDED -> Unit
                    MediaPlayerState.PAUSED -> {
                        updateWatchNext()
                    }
                    MediaPlayerState.STOPPED -> Unit
                    MediaPlayerState.UNKNOWN -> Unit
                    MediaPlayerState.BUFFERING -> Unit
                    MediaPlayerState.PLAYING_AD -> Unit
                    MediaPlayerState.IDLE -> {
                        // A move to IDLE from any other state while a track is cached counts as
                        // playback ending and triggers an update. A repeated IDLE does not.
                        if (playerStateFlow.value != MediaPlayerState.IDLE && currentTrack != null) {
                            updateWatchNext()
                        }
                    }
                }
                // The state is stored only after the when block, so the IDLE check above still
                // sees the previous state; storing it first would make that check always fail.
                playerStateFlow.value = state
            }
        }
    }

    // Program type: 1 for series and shows, 0 for everything else
    private fun toWatchNextType(cbcStreamType: CbcStreamType): Int = when (cbcStreamType) {
        CbcStreamType.VOD -> 0
        CbcStreamType.VOD_SERIES -> 1
        CbcStreamType.VOD_SHOWS -> 1
        else -> 0
    }

    /**
     * Only a successful load with a non-null artworkUrl sets the poster; loading and error events
     * leave it unset.
     */
    private suspend fun fetchMovieArtwork(contentId: String) {
        getMovieDetailsUseCase
            .observeMovieDetails(contentId)
            .collectLatest {
                when (it) {
                    is LoadEvent.Success -> {
                        val url = it.data.artworkUrl
                        if (url != null) {
                            posterArtUri = Uri.parse(url)
                        }
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Same handling as the movie artwork, but uses the landscape format artwork.
     */
    private suspend fun fetchEpisodeArtwork(contentId: String) {
        getFormatDetailsUseCase
            .getFormatDetails(contentId)
            .collectLatest {
                when (it) {
                    is LoadEvent.Success -> {
                        val url = it.data.artworkLandscapeFormat
                        if (url != null) {
                            posterArtUri = Uri.parse(url)
                        }
                    }

                    else -> Unit
                }
            }
    }

    private suspend fun fetchWatchUri(contentId: String) {
        getWatchUrlByRrnUseCase(contentId).collectLatest {
            when (it) {
                is LoadEvent.Success -> {
                    // The watch path is appended straight to the fixed base, with no separator
                    // added.
                    watchUri = Uri.parse("https://streaming.example${it.data.watchPath}")
                }

                else -> Unit
            }
        }
    }

    /**
     * A movie is looked up by its own id, and an episode by its parent id; a null parent id makes
     * the caller skip the fetches.
     */
    private fun getContentId(cbcTrack: CbcTrack): String? {
        return if (cbcTrack.cbcStreamType == CbcStreamType.VOD) {
            cbcTrack.id
        } else {
            cbcTrack.parentId
        }
    }

    private fun removeWatchNextEntry() {
        currentTrack?.let {
            // Passes the current track id, which is the internal provider id set on "continue"
            // entries; a "next" entry stores the next track id instead.
            GoogleEngagementUtils().removeProgramsByProviderId(
                applicationContext,
                it.id,
            )
        }
    }

    private fun publishUpNext() {
        // A "next" entry is published only when the track names a following track.
        if (currentTrack?.nextTrackId != null) {
            // 1: "next" watch-next entry
            publishProgram(
                buildWatchNextProgram(1),
            )
        }
    }

    /**
     * Between the start threshold and the last 180 s, the entry is published or refreshed. Before
     * the threshold, nothing is published or removed. Example: an episode paused at 60 of 1500 s
     * changes nothing.
     */
    private fun updateWatchNext() {
        currentTrack?.let { track ->
            if (track.cbcStreamType == CbcStreamType.VOD) {
                if (isWatchProgressSignificant()) {
                    publishProgram(
                        buildWatchNextProgram(0),
                    )
                } else if (isNearEnd()) {
                    removeWatchNextEntry()
                }
            } else {
                if (isPastStartThreshold()) {
                    publishProgram(
                        buildWatchNextProgram(0),
                    )
                } else if (isNearEnd()) {
                    // For episodes, the finished episode's entry is removed first, then replaced
                    // by a "next" entry for the following one.
                    removeWatchNextEntry()
                    publishUpNext()
                }
            }
        }
    }

    /**
     * A null builder, which means no current track, publishes nothing.
     */
    private fun publishProgram(watchNextProgram: WatchNextProgram.Builder?) {
        watchNextProgram?.let {
            GoogleEngagementUtils().publishProgram(
                applicationContext,
                watchNextProgram.build(),
            )
        }
    }

    /**
     * watchNextType 0 builds a "continue" entry for the current track, and 1 builds a "next"
     * entry. The engagement time is taken at build time.
     */
    private fun buildWatchNextProgram(watchNextType: Int): WatchNextProgram.Builder? {
        return currentTrack?.let { track ->
            val builder = WatchNextProgram.Builder()
            builder
                .setType(
                    toWatchNextType(
                        track.cbcStreamType,
                    ),
                )
                .setWatchNextType(watchNextType)
                .setLastEngagementTimeUtcMillis(
                    Calendar
                        .getInstance()
                        .timeInMillis,
                ).setTitle(track.format)
                // A "next" entry stands for the following episode, whose title is not known here.
                .setEpisodeTitle(track.title.takeIf { watchNextType == 0 })
                .setInternalProviderId(track.nextTrackId?.takeIf { watchNextType == 1 } ?: track.id)
            // Playback position and duration only for "continue" entries
            if (watchNextType == 0) {
                // Seconds are converted to milliseconds, so 150 s becomes 150000. The duration is
                // already in milliseconds and is only narrowed to Int.
                builder
                    .setLastPlaybackPositionMillis(
                        progressFlow.value.currentProgressInSeconds.toDuration(DurationUnit.SECONDS)
                            .inWholeMilliseconds.toInt(),
                    )
                    .setDurationMillis(
                        progressFlow.value.totalDurationInMillis
                            .toInt(),
                    )
            }
            // The link and artwork are set only if their fetches have succeeded for the current
            // item.
            watchUri?.let {
                builder.setIntentUri(it)
            }
            posterArtUri?.let {
                builder.setPosterArtUri(it)
            }
            builder
        }
    }
}
