/*
 * Sends one media-player "started" analytics event for each new piece of media that playback moves
 * to. The event carries the playback offset, a downloaded flag and the player engine. Player
 * metadata is deduplicated with isSameMedia, mapped to a TrackableMedia, and combined with a
 * locally held progress state, a per-type downloaded flow and the engine flow into
 * TrackableMediaPlayerData, which is shared lazily. The init block launches four coroutines in one
 * scope: one resets the held progress when exact progress moves backwards, one fires the start
 * trigger and sends the events, one keeps the metadata flow collected, and one copies player
 * progress into the held state.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import javax.inject.Inject
import androidx.annotation.VisibleForTesting
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.usecase.IsAudiobookDownloadedUseCase
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerExactProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerRepeatModeUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase
import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase
import de.elletec.plus.functionality.shared.watch.download.IsVideoDownloadedUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.AudiobookChapter
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.MagazineArticle
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.MusicTrack
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.PodcastEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.RadioStation
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.VideoEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.VideoFastChannel
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.VideoLiveEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.VideoLiveTvStation
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia.VideoMovie
import de.elletec.plus.ui.common.extensions.extractStation
import javax.inject.Singleton
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@Singleton
class TrackMediaPlayerHandler(
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    private val audiobookChapterMapper: AudiobookChapterMapper,
    private val getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getCurrentlyUsedMediaPlayerEngineUseCase: GetCurrentlyUsedMediaPlayerEngineUseCase,
    private val getPodcastEpisodeDownloadStatesUseCase: GetPodcastEpisodeDownloadStatesUseCase,
    private val getMusicDownloadedFlagUseCase: GetMusicDownloadedFlagUseCase,
    private val isAudiobookDownloadedUseCase: IsAudiobookDownloadedUseCase,
    private val isVideoDownloadedUseCase: IsVideoDownloadedUseCase,
    private val getMediaPlayerExactProgressUseCase: GetMediaPlayerExactProgressUseCase,
    private val getMediaPlayerRepeatModeUseCase: GetMediaPlayerRepeatModeUseCase,
    private val scope: CoroutineScope,
    private val mediaConsumptionTicker: MediaConsumptionTicker,
) {
    /**
     * Builds the scope from a SupervisorJob plus the given dispatcher, so a failure in one of the
     * launched coroutines does not cancel its siblings. The primary constructor takes the scope
     * directly instead.
     */
    @Inject constructor(
        getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
        getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
        audiobookChapterMapper: AudiobookChapterMapper,
        getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
        trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
        currentlyUsedMediaPlayerEngineUseCase: GetCurrentlyUsedMediaPlayerEngineUseCase,
        getPodcastEpisodeDownloadStatesUseCase: GetPodcastEpisodeDownloadStatesUseCase,
        getMusicDownloadedFlagUseCase: GetMusicDownloadedFlagUseCase,
        isAudiobookDownloadedUseCase: IsAudiobookDownloadedUseCase,
        isVideoDownloadedUseCase: IsVideoDownloadedUseCase,
        getMediaPlayerRepeatModeUseCase: GetMediaPlayerRepeatModeUseCase,
        getMediaPlayerExactProgressUseCase: GetMediaPlayerExactProgressUseCase,
        ioDispatcher: CoroutineDispatcher,
        mediaConsumptionTicker: MediaConsumptionTicker,
    ) : this(
        getCurrentPlayingMediaInfoUseCase,
        getMediaPlayerProgressUseCase,
        audiobookChapterMapper,
        getMediaPlayerStateUseCase,
        trackAnalyticsEventUseCase,
        currentlyUsedMediaPlayerEngineUseCase,
        getPodcastEpisodeDownloadStatesUseCase,
        getMusicDownloadedFlagUseCase,
        isAudiobookDownloadedUseCase,
        isVideoDownloadedUseCase,
        getMediaPlayerExactProgressUseCase,
        getMediaPlayerRepeatModeUseCase,
        CoroutineScope(SupervisorJob() + ioDispatcher),
        mediaConsumptionTicker,
    )

    // Download states shared between all observers, replaying the latest one
    private val sharedDownloadState = getPodcastEpisodeDownloadStatesUseCase().shareIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        replay = 1,
    )
    /**
     * Last exact progress seen by the reset observer. It is null before the first emission and
     * after a null progress, and in both cases the next backwards check is skipped.
     */
    private var lastProgress: Double? = null
    private var isReady = true
    /**
     * Held progress read by the trackable pipeline. The progress collector and resetProgress both
     * assign value directly, so whichever wrote last stands until the next player progress
     * arrives. It starts at PlayerProgress(0).
     */
    private val progressState = MutableStateFlow(
        PlayerProgress(initialPosition.inWholeSeconds.toInt()),
    )
    /**
     * Read-only view handed to combine. As a StateFlow it skips an assignment equal to the current
     * value, so combine does not re-run for it.
     */
    private val progressStateFlow: StateFlow<PlayerProgress> = progressState

    /**
     * Obtained once at construction. Both trackableMediaFlow and trackedMediaFlow subscribe to it
     * separately.
     */
    private val currentMediaInfoFlow = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()

    // Each emission restarts the observation of the media to track
    private val mediaStartedTrigger = MutableSharedFlow<Unit>(replay = 2)
    /**
     * Only the first combined value for each media passes the distinctUntilChangedBy, so later
     * progress, download or engine changes for the same media emit nothing. The Started offset is
     * therefore the progress at that first combination. Sharing starts with the first subscriber,
     * never stops, and replays the latest value to later collectors.
     */
    private val trackableMediaFlow: Flow<TrackableMediaPlayerData> =
        mediaStartedTrigger.flatMapLatest {
            // distinctUntilChanged passes (old, new), which reach isSameMedia as current = new and
            // last = old, and a true result suppresses the value. mapNotNull then drops metadata
            // that has no trackable mapping. combine emits only after progress, the downloaded
            // flow and the engine flow have each emitted once, so a media whose downloaded flow
            // stays silent never yields data.
            currentMediaInfoFlow
                .filterNotNull()
                .distinctUntilChanged { old, new -> isSameMedia(new, old) }
                .mapNotNull { toTrackableMedia(it) }
                .flatMapLatest { media ->
                    combine(
                        progressStateFlow,
                        observeDownloadedState(media),
                        getCurrentlyUsedMediaPlayerEngineUseCase.getCurrentlyUsedMediaPlayerEngine(),
                    ) { progress, downloaded, playerEngine ->
                        TrackableMediaPlayerData(
                            media = media,
                            progress = progress,
                            downloaded = downloaded,
                            playerEngine = playerEngine,
                        )
                    }
                }
        }
            .distinctUntilChangedBy { it.media }
            .shareIn(scope, SharingStarted.Lazily, 1)

    /**
     * For each new trackable media this switches back to the raw metadata flow and emits every
     * non-null metadata until the next media arrives. Nothing is emitted before the first
     * trackable media.
     */
    val trackedMediaFlow: Flow<MediaPlayerMetaData?> =
        trackableMediaFlow.flatMapLatest {
            ignoreBuffering(currentMediaInfoFlow, it.media)
        }

    /**
     * Property initializers and init run in textual order, so this block must stay below the flows
     * it launches on, or the coroutines would see fields that are not yet set.
     */
    init {
        setupObserver()
    }

    // region downloaded state

    private fun observeDownloadedState(media: TrackableMedia): Flow<Boolean> = when (media) {
        is PodcastEpisode -> podcastDownloadedState(media.rrn)
        is MusicTrack -> getMusicDownloadedFlagUseCase.observeIsDownloaded(media.id)
        is AudiobookChapter -> isAudiobookDownloadedUseCase(media.audiobookRrn)

        is VideoMovie -> isVideoDownloadedUseCase(media.rrn.value)
        is VideoEpisode -> isVideoDownloadedUseCase(media.rrn.value)
        is MagazineArticle,
        is RadioStation,
        is VideoLiveEvent,
        is VideoLiveTvStation,
        is VideoFastChannel,
        -> flowOf(false)
    }

    /**
     * Track rrn with Deezer content and TRACK type, built from the raw track id.
     */
    private fun buildTrackRrn(id: String): Rrn = createRrn(
        content = MusicRrnContent.DEEZER,
        type = MusicRrnType.TRACK,
        id = id,
    )

    /**
     * True while the episode's rrn string is contained in the latest download states. Because the
     * shared flow is eager with replay 1, a new subscriber gets a value immediately once any state
     * has been loaded.
     */
    private fun podcastDownloadedState(rrn: Rrn): Flow<Boolean> = sharedDownloadState.mapLatest {
        rrn.value in it
    }
    // endregion

    // Only lets player metadata through while there is media to track
    private fun ignoreBuffering(
        flow: Flow<MediaPlayerMetaData?>,
        media: TrackableMedia,
    ): Flow<MediaPlayerMetaData?> = flow.filter { metaData ->
        metaData != null
    }

    /**
     * Decides whether two consecutive metadata values describe the same media; returning true
     * means no new Started event.
     */
    @Suppress("ReturnCount")
    private fun isSameMedia(
        current: MediaPlayerMetaData,
        last: MediaPlayerMetaData,
    ): Boolean {
        if (current is MediaPlayerMetaData.Deezer && last is MediaPlayerMetaData.Deezer) {
            // fetchedTrack is cleared on both sides so that loading the track's details later does
            // not count as a change of media.
            val currentCopy = current.copy(fetchedTrack = null)
            val lastCopy = last.copy(fetchedTrack = null)
            return currentCopy == lastCopy
        } else if (current is MediaPlayerMetaData.CbcPlayer && current.isLiveRadio() &&
            last is MediaPlayerMetaData.CbcPlayer && current.cbcTrack.id == last.cbcTrack.id
        ) {
            // Live radio with an unchanged track id is the same station even if other metadata,
            // such as the current programme, changes.
            return true
        } else {
            // Every other combination, including a Deezer value against a CbcPlayer value, falls
            // back to plain equality.
            return current == last
        }
    }

    /**
     * In isSameMedia only the current value is tested with this; the last value just has to be a
     * CbcPlayer with the same track id.
     */
    private fun MediaPlayerMetaData.CbcPlayer.isLiveRadio(): Boolean {
        // Radio only counts as live radio when its config has at least one playout variant; radio with an
        // empty stream list is compared by equality.
        return this.cbcTrack.cbcStreamType == CbcStreamType.RADIO &&
            this.cbcTrack.playerConfig.playoutVariants.isNotEmpty()
    }

    // This function is used to reset the progress of the player
    private fun resetProgress() {
        // Sets the held progress back to the initial position, 0 seconds. The next emission from
        // the progress use case overwrites it again.
        progressState.value = PlayerProgress(initialPosition.inWholeSeconds.toInt())
    }

    private fun setupObserver() {
        // Repeat mode is combined in, so a change of repeat mode alone still passes
        // distinctUntilChanged. The progress is then unchanged, though, and no reset follows.
        // collectLatest cancels an unfinished block when a newer pair arrives.
        scope.launch {
            // Resets the tracked progress once the exact progress goes back behind the last one
            combine(
                getMediaPlayerExactProgressUseCase.getMediaPlayerExactProgress(),
                getMediaPlayerRepeatModeUseCase.getMediaPlayerRepeatMode(),
            ) { progress, repeatMode ->
                progress to repeatMode
            }.distinctUntilChanged().collectLatest { (playerProgress, _) ->
                val progress = playerProgress.currentExactProgressInSeconds
                val previous = lastProgress
                lastProgress = progress
                // Example: a previous value of 120.5 followed by 3.0 resets the held progress, as
                // when a track restarts under repeat. An increase, an equal value or a null on
                // either side leaves it as it is.
                if (previous != null && progress != null && progress < previous) {
                    resetProgress()
                }
            }
        }

        scope.launch {
            // Runs for the life of the scope, because collecting the shared flow does not
            // complete.
            createAndTrackMediaStarted()
        }

        scope.launch {
            // Keeps a collector on trackedMediaFlow, which also subscribes the shared trackable
            // flow; the collected values are discarded.
            trackedMediaFlow.collectLatest {}
        }

        scope.launch {
            // Mirrors every player progress into the held state that the trackable pipeline
            // combines.
            getMediaPlayerProgressUseCase.getMediaPlayerProgress().collectLatest { progress ->
                progressState.value = progress
            }
        }
    }

    /**
     * Maps a Deezer raw track by its context type. Context types that are not listed return null,
     * and mapNotNull then drops them, so no event is sent.
     */
    private fun toTrackableMusic(track: RawTrack): TrackableMedia? {
        val type = track.context.type

        return when (type) {
            // For TRACK and DEEZER_USER contexts, toTrackContextRrn reaches its else branch, so
            // the MusicTrack gets a null rrnContext.
            MediaType.ALBUM,
            MediaType.ARTIST,
            MediaType.DEEZER_USER,
            MediaType.FLOW,
            MediaType.DEEZER_FLOW_MOOD,
            MediaType.PLAYLIST,
            MediaType.PLAYLIST_SMART_TRACK,
            MediaType.TRACK,
            -> MusicTrack(
                id = track.id,
                rrn = buildTrackRrn(track.id),
                rrnContext = toTrackContextRrn(track.context),
            )

            // Deezer tracks in an audiobook context are turned into chapters by the mapper instead
            // of music tracks.
            MediaType.AUDIOBOOK -> audiobookChapterMapper.mapRawTrack(track)
            else -> null
        }
    }

    /**
     * The when has no else branch, so it compiles only while every CbcStreamType value is handled
     * here. Apart from the audiobook case, each branch wraps the track id as the rrn.
     */
    private fun toTrackableCbc(track: CbcTrack): TrackableMedia = when (track.cbcStreamType) {
        CbcStreamType.PODCAST -> PodcastEpisode(rrn = Rrn(value = track.id))
        // Audiobook stream tracks go through the shared chapter mapper, as Deezer audiobook tracks
        // do.
        CbcStreamType.AUDIOBOOK -> audiobookChapterMapper.mapCbcTrack(track)
        CbcStreamType.LIVE_EVENT -> VideoLiveEvent(rrn = Rrn(value = track.id))
        CbcStreamType.LIVE_STREAM -> VideoLiveTvStation(rrn = Rrn(value = track.id))
        CbcStreamType.VOD -> VideoMovie(rrn = Rrn(value = track.id))
        CbcStreamType.VOD_SERIES,
        CbcStreamType.VOD_SHOWS,
        -> VideoEpisode(rrn = Rrn(value = track.id))

        CbcStreamType.RADIO -> RadioStation(rrn = Rrn(value = track.id))
        CbcStreamType.FAST_CHANNEL -> VideoFastChannel(rrn = Rrn(value = track.id))
    }

    /**
     * The when has no else branch, so it compiles only while these two branches cover every kind
     * of metadata. Deezer tracks can map to null; CbcPlayer tracks always map to media.
     */
    private fun toTrackableMedia(metaData: MediaPlayerMetaData): TrackableMedia? = when (metaData) {
        is MediaPlayerMetaData.CbcPlayer -> toTrackableCbc(metaData.cbcTrack)
        is MediaPlayerMetaData.Deezer -> toTrackableMusic(metaData.track)
    }

    private suspend fun createAndTrackMediaStarted() {
        // The trigger's replay buffer keeps this emission, so the lazily started shared flow still
        // receives it when this collector subscribes to it on the next line.
        mediaStartedTrigger.emit(Unit)
        trackableMediaFlow.collectLatest { data ->
            val media = data.media
            val playerEngine = data.playerEngine
            // Offset is the whole-seconds progress converted to a Duration, taken from the first
            // combined value for this media.
            val event = AnalyticsEvent.MediaPlayer.Started(
                media = media,
                player = playerEngine,
                offset = data.progress.currentProgressInSeconds.seconds,
                downloaded = data.downloaded,
            )
            // Called once for each distinct media that trackableMediaFlow emits.
            trackAnalyticsEventUseCase(event)
        }
    }

    /**
     * Builds the rrn of the context a Deezer track plays from; context types that are not listed
     * yield null.
     */
    private fun toTrackContextRrn(trackContext: TrackContext) = when (trackContext.type) {
        // Flow and mood contexts take the rrn of the station extracted from the context id, not a
        // Deezer-built rrn.
        MediaType.DEEZER_FLOW_MOOD, MediaType.FLOW -> extractStation(trackContext.id).rrn

        MediaType.ALBUM -> createRrn(
            content = MusicRrnContent.DEEZER,
            type = MusicRrnType.ALBUM,
            id = trackContext.id,
        )

        MediaType.ARTIST -> createRrn(
            content = MusicRrnContent.DEEZER,
            type = MusicRrnType.ARTIST,
            id = trackContext.id,
        )

        // Smart-track playlists share the plain PLAYLIST rrn type.
        MediaType.PLAYLIST,
        MediaType.PLAYLIST_SMART_TRACK,
        -> createRrn(
            content = MusicRrnContent.DEEZER,
            type = MusicRrnType.PLAYLIST,
            id = trackContext.id,
        )

        else -> null
    }

    /**
     * Equality of this class is not used for deduplication; only its media field is compared.
     */
    @VisibleForTesting
    data class TrackableMediaPlayerData(
        val media: TrackableMedia,
        val progress: PlayerProgress,
        val downloaded: Boolean,
        val playerEngine: PlayerEngine,
    )

    companion object {
        private val shortDelay = 500.milliseconds
        val timeout = 10.seconds
        /**
         * Starting value of the held progress and the value resetProgress restores;
         * inWholeSeconds.toInt() turns it into 0.
         */
        private val initialPosition = 0.seconds
    }
}
