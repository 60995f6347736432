/*
 * Keeps the local offline-video database, the offline player's downloads and the cached teaser
 * images in step for downloaded episodes and movies. At construction the repository starts
 * collecting player download events on its own supervisor scope. Data events and most error events
 * update matching rows and then make sure a polling loop runs, which refreshes player progress
 * every repeatDelay milliseconds until the player lists nothing waiting or downloading. Adding a
 * download starts the player download, writes a Waiting row plus series data and saves images;
 * cancelling removes them again. Several methods work for the profile first emitted by the profile
 * store.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.Download
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.EpisodeDownload
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.MovieDownload
import de.cyletra.vp2gen.model.source.Manifest
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.offlinevideos.PlayerDownloadEvent
import de.elletec.plus.entities.offlinevideos.PlayerDownloadState
import de.elletec.plus.entities.offlinevideos.PlayerOfflineVideoMetadata
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.PeriodNone
import de.elletec.plus.entities.videodetails.SeasonPeriod
import de.elletec.plus.entities.videodetails.YearlyPeriod
import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineFormatDataDB
import de.elletec.plus.framework.ds.room.offlinevideo.TeaserInformation
import de.elletec.plus.framework.ds.room.offlinevideo.TeaserInformation.AdditionalSeriesInfo
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.player.cbccommon.data.offline.OfflinePlayerManagerDataSource
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.functionality.shared.offline.image.toCacheFileName
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRequest
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toLicense
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toOfflineVideoState
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toVideoDownloadState
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.VideoDetailsToStore
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.VideoDetailsToStore.FormatDetailsToStore
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.VideoDetailsToStore.MovieDetailsToStore
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Builds the domain download for a stored row by its content type. Episodes also carry a format id
 * and a format title, both empty when series data is missing; the title comes from titleOverride,
 * which toAdditionalSeriesInfo fills only for SeasonPeriod, so a yearly or period-less episode
 * gets an empty format title. Movies carry no series fields, and any other content type gives
 * null.
 */
private fun OfflineVideoDB.toDownloadByContentType() = when (this.teaserInformation.contentType) {
    ContentType.WATCH_EPISODE -> EpisodeDownload(
        id = teaserInformation.id,
        title = teaserInformation.title,
        ageRating = teaserInformation.ageRating,
        duration = teaserInformation.duration,
        uri = uri,
        licenses = licenses.map {
            // The first license argument is always empty; only URL and variant type come from the
            // stored row.
            PlayoutLicense(
                "",
                licenseUrl = it.licenseUrl,
                type = it.playerConfigVariantType,
            )
        },
        availability = Availability(
            availableUntil = timestamp,
            availableForDuration = availabilityDays,
            startPlayAfterFirstView = firstUsage,
            availableForDurationAfterFirstView = usageHours,
        ),
        formatId = teaserInformation.seriesInformation?.formatId ?: "",
        formatTitle = teaserInformation.seriesInformation?.titleOverride ?: "",
    )
    ContentType.MOVIE -> MovieDownload(
        id = teaserInformation.id,
        title = teaserInformation.title,
        ageRating = teaserInformation.ageRating,
        duration = teaserInformation.duration,
        uri = uri,
        licenses = licenses.map {
            PlayoutLicense(
                "",
                licenseUrl = it.licenseUrl,
                type = it.playerConfigVariantType,
            )
        },
        availability = Availability(
            availableUntil = timestamp,
            availableForDuration = availabilityDays,
            startPlayAfterFirstView = firstUsage,
            availableForDurationAfterFirstView = usageHours,
        ),
    )
    else -> null
}

/**
 * Public form of the content-type mapping; null means the row is neither an episode nor a movie.
 */
fun OfflineVideoDB.toDownload(): Download? = toDownloadByContentType()

/**
 * Only Completed and Finished count as playable offline. As the when is an expression without
 * else, every state must be listed, so a new state has to be decided here before the code
 * compiles.
 */
fun OfflineVideoDB.isPlayableOffline(): Boolean = when(state) {
    is OfflineVideoDB.State.Waiting -> false
    is OfflineVideoDB.State.Available -> false
    is OfflineVideoDB.State.Downloading -> false
    is OfflineVideoDB.State.Completed -> true
    is OfflineVideoDB.State.Finished -> true
    is OfflineVideoDB.State.Removing -> false
    is OfflineVideoDB.State.PermanentlyDeleted -> false
    is OfflineVideoDB.State.Outdated -> false
    is OfflineVideoDB.State.Error -> false
}

/**
 * repeatDelay is the pause in milliseconds between progress polls, one second by default.
 * shouldRepeat is read through isRepeatEnabled before each poll, so false keeps the loop from
 * running even one pass.
 */
@Singleton
class VideoDownloadRepositoryImpl @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val localProfileDataSource: LocalProfileDataSource,
    private val offlinePlayerManagerDataSource: OfflinePlayerManagerDataSource,
    private val localOfflineVideoDatasource: LocalOfflineVideoDatasource,
    private val offlineImageDataSource: OfflineImageDataSource,
    private val watchGraphQlDataSource: WatchGraphQlDataSource,
    private val logger: Logger,
    ioDispatcher: CoroutineDispatcher,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val repeatDelay: Long = 1000L,
    private val shouldRepeat: Boolean = true,
) : VideoDownloadRepository {
    /**
     * Handle of the progress-polling loop. A new loop is launched only while this is null,
     * cancelled or completed, and stopProgressUpdatesIfIdle cancels it once the player lists
     * nothing waiting or downloading.
     */
    private var job: Job? = null

    /**
     * SupervisorJob keeps a failure in one child, such as the polling loop, from cancelling the
     * event subscription or the shared flows that also run here, all on the injected dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Kotlin runs initializers in textual order, so this block has to stay below job and scope,
     * which the launch uses. Events are collected from the moment the instance exists, before any
     * caller asks for download state.
     */
    init {
        subscribeToDownloadEvents()
    }

    /**
     * Each call builds a new shared flow on scope. transformLatest abandons mapping an older list
     * when a newer one arrives. WhileSubscribed with replay 1 keeps the database query running
     * only while a collector is present and hands each new collector the last mapped list.
     */
    override fun observeDownloadsByPersonalization(personalizationId: String) =
        localOfflineVideoDatasource
            .observeByPersonalizationId(personalizationId)
            .transformLatest { videos ->
                emit(DownloadStateUpdatesMapper()(videos))
            }
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Launches the polling loop only when none is running. Each pass refreshes progress for
     * profileId, then waits repeatDelay. The loop ends on cancellation, when shouldRepeat is
     * false, or when a pass finds no active player download and cancels job; a later event then
     * starts a new one. The profileId given at launch stays in use until that loop ends, even if
     * later calls pass another id.
     */
    private fun observeDownloadStatesWhileActive(profileId: String) {
        if (isJobInactive(job)) {
            logger.i(TAG, "observing download states started")
            job =
                scope.launch {
                    while (isActive && isRepeatEnabled) {
                        updateDownloadProgress(profileId)
                        delay(repeatDelay)
                    }
                }
        }
    }

    /**
     * Returns the first-usage value stored for the video under that personalization, the value
     * registerDownload writes, or null when no such row exists.
     */
    override suspend fun getDownloadLicense(
        videoId: String,
        personalizationId: String,
    ): Long? {
        val offlineVideo: OfflineVideoDB? =
            localOfflineVideoDatasource.loadByVideoId(videoId = videoId, personalizationId = personalizationId)
        return offlineVideo?.firstUsage
    }

    /**
     * Each distinct availabilityDays value gives one cutoff, currentTimestamp minus that many
     * days. For example, 2 days at 1_000_000_000 gives 1_000_000_000 - 172_800_000 = 827_200_000.
     * Ids are collected per cutoff from entries with that availabilityDays value, without duplicates.
     */
    override suspend fun deleteExpiredDownloads(currentTimestamp: Long): List<String> {
        val uris = getAllAvailableDownloads()
        // With no rows left after dropping PermanentlyDeleted ones there are no cutoffs, so the
        // database is not queried again.
        if (uris.isNotEmpty()) {
            val uniqueDays: List<Int> = uris.map { videoDB -> videoDB.availabilityDays }.distinct()
            val result: MutableList<String> = mutableListOf()
            for (day in uniqueDays) {
                val minAllowedFirstUsage = currentTimestamp - DateTimeUtils.daysToMillis(day)
                // loadOlderThan runs once per distinct day count and its result is narrowed to
                // rows with that same count, so each row is judged only against its own cutoff.
                val videos = localOfflineVideoDatasource.loadOlderThan(minAllowedFirstUsage).filter { it.availabilityDays == day }
                val ids = videos.map { it.teaserInformation.id }
                result.addAll(ids)
            }
            // Only ids are returned; this method changes and deletes no row.
            return result.distinct()
        }
        return emptyList()
    }

    /**
     * Wraps the database flow of the format's rows for the personalization, so collectors receive
     * episode lists with PermanentlyDeleted rows left out.
     */
    override fun observeDownloadState(
        formatId: String,
        personalizationId: String,
    ) = EpisodesByFormatFlow(localOfflineVideoDatasource.observeByFormat(formatId, personalizationId))

    /**
     * Marks the entries whose video id equals the rrn value as Completed.
     */
    override suspend fun getDownloadByRrn(rrn: Rrn) =
        localOfflineVideoDatasource.updateStateForVideoByVideoId(
            state = OfflineVideoDB.State.Completed,
            videoIds = arrayOf(rrn.value),
        )

    /**
     * Download statuses for the given ids come from the GraphQL data source; no local rows are
     * read.
     */
    override fun observeDownloads(downloadIds: List<String>) = watchGraphQlDataSource.getDownloadStatuses(downloadIds = downloadIds)

    /**
     * Reads one snapshot of the personalization's rows and removes nothing. It gives true when at
     * least one row is Completed or Finished; a missing snapshot, an empty list or a list without
     * playable rows gives false.
     */
    override suspend fun removeDownloadsByPersonalization(personalizationId: String): Boolean {
        val offlineVideos: List<OfflineVideoDB>? = localOfflineVideoDatasource.observeByPersonalizationId(personalizationId).firstOrNull()

        return if (!offlineVideos.isNullOrEmpty()) {
            offlineVideos.any { it.isPlayableOffline() }
        } else {
            false
        }
    }

    /**
     * Returns the entries marked by updateDownloadUris that are still in the database.
     */
    override suspend fun syncDownloads(): List<OfflineVideoDB> = localOfflineVideoDatasource.loadAll().filter { it.state == OfflineVideoDB.State.PermanentlyDeleted }

    /**
     * Reads one snapshot of the personalization's rows and changes none of them. A missing
     * snapshot gives null; otherwise the first playable row whose teaser id equals rrn and that
     * maps to a download is returned, skipping rows of other content types.
     */
    override suspend fun setDownloadOwner(
        personalizationId: String,
        rrn: String,
    ): Download? {
        val videos: List<OfflineVideoDB> = localOfflineVideoDatasource.observeByPersonalizationId(personalizationId).firstOrNull() ?: return null

        videos
            .filter { it.isPlayableOffline() }
            .filter { video ->
                video.teaserInformation.id == rrn
            }.forEach { videoDB ->
                val download: Download? = videoDB.toDownload()
                if (download != null) {
                    // forEach is inline, so this return leaves setDownloadOwner itself at the
                    // first match, not only the lambda.
                    return download
                }
            }
        return null
    }

    /**
     * With no profile the personalization id is empty and the lookup still runs with it. Steps run
     * in order: the format's series data first, then the player cancel, then the row and its
     * cached images. The format count still includes the row being cancelled, hence the check for
     * at most one: with three stored episodes the series data stays, with one left it is deleted.
     * Movies have no format id and skip that step.
     */
    override suspend fun cancelDownload(rrn: Rrn) {
        val profile = localProfileDataSource.observeProfiles().firstOrNull()
        val personalizationId = profile?.personalizationId.orEmpty()

        val video: OfflineVideoDB =
            localOfflineVideoDatasource.loadByVideoId(videoId = rrn.value, personalizationId = personalizationId)
                ?: return // if video is null there is nothing to do
        val formatId: String? = video.teaserInformation.seriesInformation?.formatId

        if (formatId != null) {
            localOfflineVideoDatasource.observeByFormat(formatId, personalizationId).first().let { videos ->
                if (videos.size <= 1) {
                    localOfflineVideoDatasource.deleteSeriesData(formatId = formatId, personalizationId = personalizationId)
                }
            }
        }
        // delete it from player
        offlinePlayerManagerDataSource.cancelDownload(rrn)
        localOfflineVideoDatasource.delete(uri = video.uri, personalizationId = personalizationId)
        deleteTeaserImages(teaserInformation = video.teaserInformation)
    }

    /**
     * Stores firstUsageMillis as the row's first usage; getDownloadLicense reads the same value
     * back.
     */
    override suspend fun registerDownload(
        videoId: String,
        personalizationId: String,
        firstUsageMillis: Long,
    ) = localOfflineVideoDatasource.updateFirstUsageForVideoId(
        videoId = videoId,
        personalizationId = personalizationId,
        firstUsage = firstUsageMillis,
    )

    /**
     * Deletes nothing itself: it returns an id for every row of the format stored for the first
     * emitted profile's personalization. No profile, an empty personalization id or a missing
     * snapshot gives an empty list. No state filter is applied here.
     */
    override suspend fun deleteFormatDownload(formatId: String): List<Rrn> {
        val profile = localProfileDataSource.observeProfiles().firstOrNull()
        val personalizationId = profile?.personalizationId.orEmpty()

        if (personalizationId.isEmpty()) return emptyList()
        // 1. Get all the videos as VideoDB by formatId
        val videos: List<OfflineVideoDB>? =
            localOfflineVideoDatasource.observeByFormat(formatId, personalizationId = personalizationId).firstOrNull()

        // 2. Get the ids of all the videos
        return videos?.map { videoDB -> Rrn(videoDB.teaserInformation.id) } ?: emptyList()
    }

    /**
     * Maps ids to uris without deleting: each row from loadAll that is not PermanentlyDeleted and
     * whose teaser id is in rrns contributes its uri. Ids with no matching row are dropped.
     */
    override suspend fun deleteDownloads(rrns: List<String>): List<String> =
        getAllAvailableDownloads().filter { offlineVideoDB -> rrns.contains(offlineVideoDB.teaserInformation.id) }.map { videoDb -> videoDb.uri }

    /**
     * Rows are marked PermanentlyDeleted first and each id is cancelled in the player afterwards;
     * the rows stay in the database, where syncDownloads returns them. The two lists are used
     * separately, with no pairing by index.
     */
    override suspend fun updateDownloadUris(
        rrns: List<String>,
        uris: List<String>,
    ) {
        markUrisPermanentlyDeleted(uris = uris)
        rrns.forEach { rrn ->
            offlinePlayerManagerDataSource.cancelDownload(rrn = Rrn(rrn))
        }
    }

    override suspend fun removeDownloads(rrns: List<Rrn>) {
        // With no profile, every lookup below uses an empty personalization id.
        val profile = localProfileDataSource.observeProfiles().firstOrNull()
        val personalizationId = profile?.personalizationId.orEmpty()

        // Only error states are re-stored with consumed set. Missing videos and non-error states
        // are skipped. The entry's uri is used when storing.
        rrns.forEach { rrn ->
            val video: OfflineVideoDB? = localOfflineVideoDatasource.loadByVideoId(videoId = rrn.value, personalizationId = personalizationId)
            val nextState =
                when (video?.state) {
                    is OfflineVideoDB.State.Error.InsufficientSpace -> (video.state as OfflineVideoDB.State.Error.InsufficientSpace).copy(consumed = true)
                    is OfflineVideoDB.State.Error.LicenseFetchFailed -> (video.state as OfflineVideoDB.State.Error.LicenseFetchFailed).copy(consumed = true)
                    is OfflineVideoDB.State.Error.PrepareFailed -> (video.state as OfflineVideoDB.State.Error.PrepareFailed).copy(consumed = true)
                    is OfflineVideoDB.State.Error.PrepareFailedForVideo -> (video.state as OfflineVideoDB.State.Error.PrepareFailedForVideo).copy(consumed = true)
                    is OfflineVideoDB.State.Error.Undefined -> (video.state as OfflineVideoDB.State.Error.Undefined).copy(consumed = true)
                    else -> null
                }
            // nextState is null for missing rows and non-error states, so only error rows are
            // written, addressed by their uri, with every other field of the state kept by copy.
            nextState?.let { errorState -> video?.let { localOfflineVideoDatasource.updateStateForVideo(errorState, arrayOf(it.uri)) } }
        }
    }

    /**
     * The player download starts before the Waiting row is written; an event handled before the
     * row exists finds no matching row and changes nothing for it. The row stores cache file names
     * for the artwork, while saveTeaserImages, which runs last, passes the original artwork paths
     * to the image source.
     */
    override suspend fun addDownload(request: VideoDownloadRequest) {
        logger.i(TAG, "downloadVideo = ${request.videoDetailsToStore}")
        val teaserInformation: TeaserInformation =
            request.videoDetailsToStore.toTeaserInformation()
        val rrn = Rrn(teaserInformation.id)

        val manifest: Manifest = request.downloadManifest
        offlinePlayerManagerDataSource.startDownload(rrn, manifest)
        addOfflineVideoToDB(
            request.accountId,
            request.personalizationId,
            request.videoUrl,
            request.videoDetailsToStore,
            request.licenses,
            request.downloadEntitlement,
            request.timestamp,
        )
        saveTeaserImages(request.videoDetailsToStore)
    }

    /**
     * Every row from loadAll except PermanentlyDeleted ones; used for expiry and for mapping ids
     * to uris.
     */
    private suspend fun getAllAvailableDownloads() =
        localOfflineVideoDatasource.loadAll().filterNot { videoDB ->
            videoDB.state == OfflineVideoDB.State.PermanentlyDeleted
        }

    /**
     * Reads the current auth state once. Not signed in gives null. Signed in without a verified
     * access token asks the player to pause downloads, leaves a breadcrumb and also gives null;
     * only with a token is the signed-in state returned. Only the PrepareFailed handling calls
     * this.
     */
    private suspend fun getAuthStateIfSignedIn(): AppAuthState.SignedIn? {
        val authState = authenticationRepository.authState.first()
        if (authState !is AppAuthState.SignedIn) return null
        val accessToken = getVerifiedAccessTokenUseCase().dataOrNull
        return if (accessToken == null) {
            logger.leaveBreadcrumb("VideoDownloadRepository.getAuthStateIfSignedIn() getVerifiedAccessTokenUseCase() isNull")
            offlinePlayerManagerDataSource.pauseDownloads()
            null
        } else {
            authState
        }
    }

    /**
     * A null, cancelled or completed job lets a new loop start. isCancelled turns true as soon as
     * cancellation is requested, so a new loop can be launched before the old one has fully
     * stopped.
     */
    private fun isJobInactive(downloadEventsJob: Job?): Boolean = downloadEventsJob == null || downloadEventsJob.isCancelled || downloadEventsJob.isCompleted

    /**
     * One polling pass: asks the player for its current downloads, takes one snapshot of the
     * profile's rows and syncs each row the player lists with that player state. Rows the player
     * does not list are left alone. A missing snapshot skips syncing, but both paths end by
     * checking whether polling should stop.
     */
    private suspend fun updateDownloadProgress(profileId: String) {
        val allDownloadsFromPlayer = offlinePlayerManagerDataSource.refreshDownloads()

        if (allDownloadsFromPlayer.isNotEmpty()) {
            logger.i(TAG, "update downloads progress = $allDownloadsFromPlayer")
        }

        val allDownloadsFromDb = localOfflineVideoDatasource.observeByPersonalizationId(profileId).firstOrNull()

        if (allDownloadsFromDb == null) {
            stopProgressUpdatesIfIdle(allDownloadsFromPlayer)
            return
        }

        for (dbDownloadEntry in allDownloadsFromDb) {
            val playerDownloadEntry =
                allDownloadsFromPlayer.findMetadataByRrn(
                    rrn = Rrn(dbDownloadEntry.teaserInformation.id),
                )
            if (playerDownloadEntry != null) {
                val playerDownloadState = playerDownloadEntry.progressPlayer.toVideoDownloadState()
                synchronizeStates(
                    dbDownloadEntry = dbDownloadEntry,
                    playerDownloadState = playerDownloadState,
                )
            }
        }
        // Called from inside the loop, this cancels the loop's own job; the following delay then
        // throws cancellation and the loop ends.
        stopProgressUpdatesIfIdle(allDownloadsFromPlayer)
    }

    /**
     * Player ids are compared with the rrn's raw value; the first match wins.
     */
    private fun List<PlayerOfflineVideoMetadata>.findMetadataByRrn(rrn: Rrn): PlayerOfflineVideoMetadata? = firstOrNull { it.id == rrn.value }

    private fun stopProgressUpdatesIfIdle(allDownloadsFromPlayer: List<PlayerOfflineVideoMetadata>) {
        if (!allDownloadsFromPlayer.hasActiveDownloads()) {
            logger.i(TAG, "cancelling repeated progress updates")
            job?.cancel()
        }
    }

    /**
     * Only DOWNLOADING and WAITING count as active. An empty player list, or one whose items are
     * all in other states, has none and so stops polling.
     */
    private fun List<PlayerOfflineVideoMetadata>.hasActiveDownloads(): Boolean =
        this.any { videoDownloadEntry ->
            videoDownloadEntry.progressPlayer.downloadState in
                setOf(PlayerDownloadState.DOWNLOADING, PlayerDownloadState.WAITING)
        }

    /**
     * Applies one player state either to one row, found by teaser id, or, with a null rrn, to all
     * of the personalization's rows. Without a personalization id from the profile it returns at
     * once and polling is not started. With a null rrn only InsufficientSpace is written, only to
     * Downloading or Waiting rows and directly, without synchronizeStates. With an rrn, only the
     * first row whose teaser id matches goes through synchronizeStates; no match changes nothing.
     */
    private suspend fun updateDownloadStates(
        playerVideoDownloadState: VideoDownloadState,
        rrn: String?,
    ) {
        val profile: Profile? = localProfileDataSource.observeProfiles().firstOrNull()
        val personalizationId: String = profile?.personalizationId.orEmpty()
        if (personalizationId.isEmpty()) return
        val allDownloadsFromDb: List<OfflineVideoDB>? =
            localOfflineVideoDatasource.observeByPersonalizationId(personalizationId).firstOrNull()
        if (rrn == null) {
            // this handles errors without rrn, such as InsufficientSpace
            allDownloadsFromDb?.forEach { videoDownloadEntry ->
                if (playerVideoDownloadState is VideoDownloadState.Error.InsufficientSpace &&
                    (
                        videoDownloadEntry.state is OfflineVideoDB.State.Downloading ||
                            videoDownloadEntry.state is OfflineVideoDB.State.Waiting
                    )
                ) {
                    // update only database
                    localOfflineVideoDatasource.updateStateForVideo(
                        state = playerVideoDownloadState.toOfflineVideoState(),
                        uris = arrayOf(videoDownloadEntry.uri),
                    )
                }
            }
        } else {
            // find the download entry matching the rrn
            allDownloadsFromDb?.firstNotNullOfOrNull { videoDownloadEntry ->
                if (videoDownloadEntry.teaserInformation.id == rrn) {
                    return@firstNotNullOfOrNull videoDownloadEntry
                }
                return@firstNotNullOfOrNull null
            }?.let { dbDownloadEntry ->
                synchronizeStates(
                    dbDownloadEntry,
                    playerVideoDownloadState,
                )
            }
        }
        // Runs after both branches, so every event that got this far makes sure polling runs for
        // this personalization.
        observeDownloadStatesWhileActive(profileId = personalizationId)
    }

    /**
     * Episodes become WATCH_EPISODE teasers with series info and movies become MOVIE teasers
     * without it. Artwork keeps the original paths; teaserInformationWithImages swaps in cache
     * file names before a row is stored.
     */
    private fun VideoDetailsToStore.toTeaserInformation(): TeaserInformation =
        when (this) {
            is FormatDetailsToStore -> {
                TeaserInformation(
                    id = id,
                    title = title,
                    duration = duration,
                    artworkPortrait = artworkPortrait,
                    artworkLandscape = artworkLandscape,
                    ageRating = ageRating,
                    contentType = ContentType.WATCH_EPISODE,
                    seriesInformation = toAdditionalSeriesInfo(),
                )
            }

            is MovieDetailsToStore -> {
                TeaserInformation(
                    id = id,
                    title = title,
                    duration = duration,
                    artworkPortrait = artworkPortrait,
                    artworkLandscape = artworkLandscape,
                    ageRating = ageRating,
                    contentType = ContentType.MOVIE,
                    seriesInformation = null,
                )
            }
        }

    /**
     * PeriodNone stores no season data. SeasonPeriod stores its title override and date range.
     * YearlyPeriod stores only the year, as text, in yearlyPeriodInfo.
     */
    private fun FormatDetailsToStore.toAdditionalSeriesInfo(): AdditionalSeriesInfo =
        when (val periodToStore = period) {
            PeriodNone -> {
                AdditionalSeriesInfo(
                    formatId = formatId,
                    episode = episode,
                    titleOverride = null,
                    seasonPeriodInfo = null,
                    yearlyPeriodInfo = null,
                )
            }

            is SeasonPeriod -> {
                AdditionalSeriesInfo(
                    formatId = formatId,
                    episode = episode,
                    titleOverride = periodToStore.titleOverride,
                    seasonPeriodInfo = periodToStore.period,
                    yearlyPeriodInfo = null,
                )
            }

            is YearlyPeriod -> {
                AdditionalSeriesInfo(
                    formatId = formatId,
                    episode = episode,
                    titleOverride = null,
                    seasonPeriodInfo = null,
                    yearlyPeriodInfo = periodToStore.year.toString(),
                )
            }
        }

    /**
     * A new entry always starts as Waiting. downloadAvailabilityDays feeds the expiry check in
     * deleteExpiredDownloads.
     */
    private suspend fun addOfflineVideoToDB(
        accountId: String,
        personalizationId: String,
        videoUrl: String,
        videoDetailsToStore: VideoDetailsToStore,
        licenses: List<PlayoutLicense>,
        downloadEntitlement: DownloadEntitlement,
        timestamp: Long,
    ) {
        val teaserInformation: TeaserInformation =
            videoDetailsToStore.teaserInformationWithImages()

        val videoDbLicenses = licenses.map { it.toLicense() }

        // timestamp is read back later as availableUntil. firstUsage is not passed, so the row
        // holds the entity's default until registerDownload sets it.
        val newVideoDb=
            OfflineVideoDB(
                accountId = accountId,
                personalizationId = personalizationId,
                uri = videoUrl,
                teaserInformation = teaserInformation,
                licenses = videoDbLicenses,
                timestamp = timestamp,
                state = OfflineVideoDB.State.Waiting,
                usageHours = downloadEntitlement.downloadUsageHours,
                availabilityDays = downloadEntitlement.downloadAvailabilityDays,
            )
        // The row is inserted before the count below, so that count is taken with the new episode
        // already in the database.
        localOfflineVideoDatasource.add(
            newVideoDb,
        )
        if (videoDetailsToStore is FormatDetailsToStore) {
            val existingEpisodesCount =
                localOfflineVideoDatasource.countByFormatIdAndFormatType(
                    formatId = videoDetailsToStore.formatId,
                    personalizationId = personalizationId,
                    contentType = ContentType.WATCH_EPISODE,
                )

            // Series data is written on each episode download, with the count just taken and the
            // cache file names of this episode's artwork.
            localOfflineVideoDatasource.addSeriesData(
                formatData =
                    OfflineFormatDataDB(
                        formatId = videoDetailsToStore.formatId,
                        personalizationId = personalizationId,
                        accountId = accountId,
                        formatType = videoDetailsToStore.watchFormatType,
                        title = videoDetailsToStore.seriesTitle,
                        ageRating = videoDetailsToStore.ageRating,
                        episodeCount = existingEpisodesCount,
                        artworkPortrait = videoDetailsToStore.artworkPortrait.toCacheFileName(IMAGES_PATH),
                        artworkLandscape = videoDetailsToStore.artworkLandscape.toCacheFileName(IMAGES_PATH),
                    ),
            )
        }
    }

    /**
     * Builds teaser data with toTeaserInformation, not the cache-name form, so the image source
     * gets the original artwork paths. Null artwork is skipped.
     */
    private fun saveTeaserImages(videoDetailsToStore: VideoDetailsToStore) {
        val teaserInformation = videoDetailsToStore.toTeaserInformation()
        teaserInformation.artworkPortrait?.let {
            offlineImageDataSource.saveImage(it)
        }
        teaserInformation.artworkLandscape?.let {
            offlineImageDataSource.saveImage(it)
        }
    }

    /**
     * Takes teaser data read from a stored row, so it passes the artwork values saved in that row.
     * Null artwork is skipped.
     */
    private fun deleteTeaserImages(teaserInformation: TeaserInformation) {
        teaserInformation.artworkPortrait?.let {
            offlineImageDataSource.deleteImage(it)
        }
        teaserInformation.artworkLandscape?.let {
            offlineImageDataSource.deleteImage(it)
        }
    }

    /**
     * Read before every polling pass; false ends the loop.
     */
    val isRepeatEnabled: Boolean
        get() = shouldRepeat

    /**
     * Same teaser data with both artwork fields replaced by their cache file names under
     * IMAGES_PATH, the form kept in database rows.
     */
    private fun VideoDetailsToStore.teaserInformationWithImages(): TeaserInformation =
        when (this) {
            is FormatDetailsToStore -> {
                toTeaserInformation().copy(
                    artworkPortrait = artworkPortrait.toCacheFileName(IMAGES_PATH),
                    artworkLandscape = artworkLandscape.toCacheFileName(IMAGES_PATH),
                )
            }

            is MovieDetailsToStore -> {
                toTeaserInformation().copy(
                    artworkPortrait = artworkPortrait.toCacheFileName(IMAGES_PATH),
                    artworkLandscape = artworkLandscape.toCacheFileName(IMAGES_PATH),
                )
            }
        }

    /**
     * collectLatest cancels handling of an event that is still running when a newer one arrives,
     * so a slow update may be cut short by the next event.
     */
    private fun subscribeToDownloadEvents() {
        scope.launch {
            offlinePlayerManagerDataSource.downloadEvents().collectLatest { downloadEvent ->
                handleDownloadEvent(downloadEvent)
            }
        }
    }

    /**
     * Data events go straight to updateDownloadStates with the player's mapped progress and id,
     * error events go to handlePlayerErrorEvents, and None does nothing. DownloadEventHandler
     * calls this as well.
     */
    private suspend fun handleDownloadEvent(downloadEvent: PlayerDownloadEvent) {
        when (downloadEvent) {
            is PlayerDownloadEvent.Data -> {
                updateDownloadStates(
                    playerVideoDownloadState = downloadEvent.playerOfflineVideo.progressPlayer.toVideoDownloadState(),
                    rrn = downloadEvent.playerOfflineVideo.id,
                )
            }

            is PlayerDownloadEvent.Error -> {
                handlePlayerErrorEvents(downloadErrorEvent = downloadEvent)
            }

            PlayerDownloadEvent.None -> {
                // ignored event
            }
        }
    }

    /**
     * Every error is reported first, including ones later ignored. InsufficientSpace carries no id
     * and applies to all Downloading or Waiting rows. LicenseFetchFailed is ignored when the
     * player says DONE and playable. PrepareFailedForVideo and UpdateFailed mark one row, the
     * latter as Undefined. Each new error state starts with consumed false, which removeDownloads
     * later sets to true. PrepareFailed instead cleans up orphaned rows and does not start
     * polling.
     */
    private suspend fun handlePlayerErrorEvents(downloadErrorEvent: PlayerDownloadEvent.Error) {
        logger.reportError(Throwable("Video download Failed: $downloadErrorEvent"), null)
        when (downloadErrorEvent) {
            is PlayerDownloadEvent.Error.InsufficientSpace -> {
                updateDownloadStates(
                    playerVideoDownloadState = VideoDownloadState.Error.InsufficientSpace(consumed = false),
                    rrn = null,
                )
            }

            is PlayerDownloadEvent.Error.LicenseFetchFailed -> {
                if (downloadErrorEvent.playerOfflineVideo.progressPlayer.downloadState ==
                    PlayerDownloadState.DONE &&
                    downloadErrorEvent.playerOfflineVideo.isPlayable
                ) {
                    // ignore error, the download is done and the video is playable
                    return
                }
                updateDownloadStates(
                    playerVideoDownloadState = VideoDownloadState.Error.LicenseFetchFailed(consumed = false),
                    rrn = downloadErrorEvent.playerOfflineVideo.id,
                )
            }

            is PlayerDownloadEvent.Error.PrepareFailed -> {
                // Cleanup runs only when getAuthStateIfSignedIn returns a state whose accessToken
                // is not null; otherwise handling stops here without touching any row.
                val dbDownloads =
                    getAuthStateIfSignedIn()?.accessToken?.let {
                        localOfflineVideoDatasource.loadAll()
                    } ?: return
                val playerDownloads = offlinePlayerManagerDataSource.refreshDownloads()

                // Rows from loadAll that the fresh player list does not contain are deleted with
                // their images inside cleanupDownloads and then cancelled in the player by teaser
                // id.
                cleanupDownloads(
                    persistedDownloads = dbDownloads,
                    videoPlayerDownloads = playerDownloads,
                ).forEach { offlineVideoDB ->
                    offlinePlayerManagerDataSource.cancelDownload(Rrn(offlineVideoDB.teaserInformation.id))
                }
            }

            is PlayerDownloadEvent.Error.PrepareFailedForVideo -> {
                updateDownloadStates(
                    playerVideoDownloadState = VideoDownloadState.Error.PrepareFailedForVideo(consumed = false),
                    rrn = downloadErrorEvent.playerOfflineVideo.id,
                )
            }

            is PlayerDownloadEvent.Error.UpdateFailed -> {
                updateDownloadStates(
                    playerVideoDownloadState = VideoDownloadState.Error.Undefined(consumed = false),
                    rrn = downloadErrorEvent.playerOfflineVideo.id,
                )
            }
        }
    }

    /**
     * Writes only when the mapped row state differs from the player state and the row is not
     * PermanentlyDeleted, Outdated or Completed; those three are never changed here. A player
     * Removing state deletes the row and its images. Any other state is stored unless the row
     * already holds an error, so an error row is changed here only by deletion. For example, a
     * Downloading row whose player state becomes Removing is deleted, while a Completed row with
     * the same player state stays.
     */
    private suspend fun synchronizeStates(
        dbDownloadEntry: OfflineVideoDB,
        playerDownloadState: VideoDownloadState,
    ) {
        if (dbDownloadEntry.state.toVideoDownloadState() != playerDownloadState &&
            dbDownloadEntry.state != OfflineVideoDB.State.PermanentlyDeleted &&
            dbDownloadEntry.state != OfflineVideoDB.State.Outdated &&
            dbDownloadEntry.state != OfflineVideoDB.State.Completed
        ) {
            if (playerDownloadState == VideoDownloadState.Removing) {
                localOfflineVideoDatasource.delete(
                    uri = dbDownloadEntry.uri,
                    personalizationId = dbDownloadEntry.personalizationId,
                )
                deleteTeaserImages(teaserInformation = dbDownloadEntry.teaserInformation)
            } else {
                if (dbDownloadEntry.state !is OfflineVideoDB.State.Error) {
                    localOfflineVideoDatasource.updateStateForVideo(
                        state = playerDownloadState.toOfflineVideoState(),
                        uris = arrayOf(dbDownloadEntry.uri),
                    )
                }
            }
        }
    }

    /**
     * Cleans up downloads stored in the local database but no longer present
     * in the player's downloads list.
     *
     * This method removes orphaned download entries from the local database
     * together with their associated teaser images. Failures are ignored.
     *
     * @param persistedDownloads a [List] of [OfflineVideoDB] entries from local database
     * @param videoPlayerDownloads a [List] of [PlayerOfflineVideoMetadata] from player
     *
     * @return a [List] of the orphaned [OfflineVideoDB] entries
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun cleanupDownloads(
        persistedDownloads: List<OfflineVideoDB>?,
        videoPlayerDownloads: List<PlayerOfflineVideoMetadata>?,
    ): List<OfflineVideoDB> {
        // A null player list cleans up nothing. Player ids are compared against each entry's teaser
        // id.
        if (videoPlayerDownloads == null) return emptyList()
        // onEach hands back the same orphan list it works through, so a row whose deletion threw
        // is still returned and cancelled by the caller.
        return persistedDownloads
            ?.filterNot { offlineVideoDB ->
                videoPlayerDownloads.map { playerVideo -> playerVideo.id }.contains(offlineVideoDB.teaserInformation.id)
            }?.onEach { orphanedEntry ->
                try {
                    // Deleted by uri alone, without the personalization id that cancelDownload
                    // passes.
                    localOfflineVideoDatasource.delete(uri = orphanedEntry.uri)
                    deleteTeaserImages(teaserInformation = orphanedEntry.teaserInformation)
                } catch (throwable: Throwable) {
                    // ignored, continue with the next entry
                }
            } ?: emptyList()
    }

    /**
     * Marks instead of deleting, so the rows stay loadable: getAllAvailableDownloads and
     * EpisodesByFormatCollector leave them out, and syncDownloads returns them.
     */
    private suspend fun markUrisPermanentlyDeleted(uris: List<String>) {
        localOfflineVideoDatasource.updateStateForVideo(
            state = OfflineVideoDB.State.PermanentlyDeleted,
            uris = uris.toTypedArray(),
        )
    }

    /**
     * TAG labels log lines; IMAGES_PATH is the folder passed to toCacheFileName for every artwork
     * name written to the database.
     */
    companion object {
        private const val TAG = "VideoDownloadRepositoryImpl"
        private const val IMAGES_PATH = "watch/images/"
    }
}
