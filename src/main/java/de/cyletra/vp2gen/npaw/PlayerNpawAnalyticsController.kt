/*
 * Connects an ExoPlayer to NPAW analytics when the remote config enables it, and fills the NPAW
 * adapter's options with metadata for the current playlist item. attachPlayer and detachPlayer
 * share a mutex, and attaching always tears down any earlier adapter, plugin, error listener and
 * flow collectors first. While attached, two collectors follow the provider's playlist and index
 * flows and call updateItem with the latest pair. Core player errors reach NPAW through a
 * registered listener that reports some types as fatal, some as non-fatal and ignores the rest.
 */
package de.cyletra.vp2gen.npaw

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.ExoPlayer
import com.npaw.analytics.video.VideoAdapter
import com.npaw.core.options.AnalyticsOptions
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.LicenseServer.EncryptionType
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.VideoPlayerUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

class PlayerNpawAnalyticsController(
	private val context: Context,
	private val playerConfigProvider: PlayerConfigProvider,
	private val remoteConfigProvider: PlayerRemoteConfigProvider,
	private val errorReportingProvider: PlayerErrorReportingProvider,
	private val coroutineScope: CoroutineScope,
	private val videoConfigProvider: PlayerVideoConfigProvider,
	private val videoPlayerUtils: VideoPlayerUtils,
	private val npawPluginFactory: PlayerNpawPluginFactory,
	private val deviceDetection: DeviceDetection,
	private val analyticsPluginBuilder: PlayerNpawAnalyticsPlugin.Builder = PlayerNpawAnalyticsPlugin.Builder,
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
	private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
	@VisibleForTesting
	internal var plugin: PlayerNpawAnalyticsPlugin? = null
	@VisibleForTesting
	internal var npawVideoAdapter: VideoAdapter? = null
	private var playlist: List<VideoConfig>? = null
	@VisibleForTesting
	internal var playlistJob: Job? = null
	@VisibleForTesting
	internal var playlistIndexJob: Job? = null
	/**
	 * -1 means no item is selected; getOrNull(-1) yields null, so updateItem then only leaves a
	 * breadcrumb.
	 */
	private var mediaItemIndex: Int = -1
	/**
	 * Kotlin's Mutex is not reentrant, so code that already holds it must call detachPlayerLocked
	 * directly; calling detachPlayer there would suspend forever.
	 */
	private val mutex = Mutex()

	/**
	 * Reads npawVideoAdapter only when the launched coroutine runs on the main dispatcher, so
	 * errors arriving after a detach are dropped through the null checks.
	 */
	private var playerCoreErrorListener: PlayerCoreErrorListener = PlayerCoreErrorListener { playerCoreError ->
		coroutineScope.launch(mainDispatcher) {
			when (playerCoreError) {
				is PlayerCoreError.ConsecutiveSecurityLevelError,
				is PlayerCoreError.ConsecutiveDecodeInitializationError,
				is PlayerCoreError.ExpiredLicenseError,
				is PlayerCoreError.GeneralDrmError,
				is PlayerCoreError.GeoBlockingError,
				is PlayerCoreError.InsufficientSecurityLevelError,
				is PlayerCoreError.ConnectivityIssueError,
				is PlayerCoreError.MaxDevicesInAccountError,
				-> {
					// The throwable is passed only if it is an Exception, otherwise null; the
					// message falls back to the error's class name when the server sent none.
					npawVideoAdapter?.playerAdapter?.fireFatalError(
						playerCoreError.coreErrorCode.errorCode.toString(),
						playerCoreError.serverSideErrorMessage ?: playerCoreError::class.simpleName,
						createNpawErrorMetadataString(playerCoreError),
						playerCoreError.throwable as? Exception,
					)
				}
				is PlayerCoreError.HandledBehindLiveWindowError,
				is PlayerCoreError.HandledSecurityLevelError,
				is PlayerCoreError.InvalidLifecycleStateError,
				is PlayerCoreError.HandledPropagationError,
				is PlayerCoreError.HandledDecodeInitializationError,
				is PlayerCoreError.PropagationError,
				-> {
					// Non-fatal group: reported through fireError with the same code, message and
					// metadata but without the throwable.
					npawVideoAdapter?.playerAdapter?.fireError(
						playerCoreError.coreErrorCode.errorCode.toString(),
						playerCoreError.serverSideErrorMessage ?: playerCoreError::class.simpleName,
						createNpawErrorMetadataString(playerCoreError),
					)
				}
				else -> {
					// Do nothing
				}
			}
		}
	}

	/**
	 * Metadata is the error's class name followed by the full stack trace of its throwable.
	 */
	private fun createNpawErrorMetadataString(playerCoreError: PlayerCoreError) =
		"${playerCoreError::class.simpleName} \n ${playerCoreError.throwable.stackTraceToString()}"

	@Suppress("TooGenericExceptionCaught")
	private suspend fun detachPlayerLocked() {
		try {
			errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::detachPlayer.")

			// The listener is unregistered before the adapter is destroyed, so no error is
			// forwarded to a half-torn-down adapter.
			PlayerApi.coreError.unregisterPlayerCoreErrorListener(playerCoreErrorListener)
			npawPluginFactory.destroyCurrentPlugin()
			npawVideoAdapter?.destroy()
			npawVideoAdapter = null
			plugin?.remove()
			plugin = null
			// Cancelling both collectors stops stale flow emissions from writing into the next
			// adapter's options.
			playlistJob?.cancel(CancellationException("Recreate playlistJob in detachPlayerLocked."))
			playlistIndexJob?.cancel(CancellationException("Recreate detachPlayerLocked."))

			errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::detached.")
		} catch (exception: CancellationException) {
			// Cancellation is rethrown so the caller's coroutine still stops; the generic catch
			// below would otherwise swallow it.
			throw exception
		} catch (exception: Throwable) {
			// Any other failure is reported, not thrown, so attachPlayer goes on to build the new
			// adapter.
			errorReportingProvider.report(exception, "NpawAnalyticsController::detachPlayer failed.")
		}
	}

	/**
	 * Livestream is checked first, so a live audio item yields "Live", not "AoD".
	 */
	private fun getContentPlaybackTypeFromConfig(videoConfig: VideoConfig) = when {
		videoConfig.isLivestream() -> {
			"Live"
		}
		videoConfig.isAudio() -> {
			"AoD"
		}
		else -> {
			"VoD"
		}
	}

	/**
	 * Exhaustive when: a new StreamType value will not compile until it gets a branch here.
	 */
	private fun StreamType.toNpawContentType(): String = when(this) {
		StreamType.VOD -> "VoD"
		StreamType.LIVE_STREAM -> "Live"
		StreamType.LIVE_EVENT -> "Event"
		StreamType.FAST -> "Fast"
		StreamType.AUDIO -> "Audio"
		StreamType.PODCAST -> "Podcast"
		StreamType.AUDIOBOOK -> "Audiobook"
		StreamType.RADIO -> "Radio"
		StreamType.TTS -> "Tts"
		StreamType.AD_ONLY -> "AdOnly"
	}

	private fun EncryptionType.toNpawDrmType(): String = when(this) {
		is EncryptionType.WIDEVINE -> "WIDEVINE"
		is EncryptionType.PLAYREADY -> "PLAYREADY"
		is EncryptionType.NONE -> "NONE"
		is EncryptionType.Unknown -> "N/A"
	}

	/**
	 * Attaches [exoPlayer] to NPAW Analytics,
	 * so that data from there can be used for analytics purposes.
	 * [PlayerNpawConfig.getUserId] is sent as the user name and
	 * [PlayerNpawConfig.getUserState] as the user type.
	 *
	 * @param exoPlayer The Exoplayer that is used with the NPAW Analytics library
	 * @param npawConfig The configuration for using NPAW Analytics
	 * @param playlist can be provide in case the player in the current case works with a VideoConfig list.
	 * In this case the individual video information will be loaded from the individual [VideoConfig]
	 **/
	internal suspend fun attachPlayer(
		exoPlayer: ExoPlayer,
		npawConfig: PlayerNpawConfig,
		useOfflineMode: Boolean,
		playlist: List<VideoConfig>? = null,
		mediaItemIndex: Int = -1,
	) = withContext(ioDispatcher) {
		// The whole attach runs under the mutex; the early return below leaves withContext and
		// releases the lock.
		mutex.withLock {
			errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::attachPlayer")
			val remoteConfig = remoteConfigProvider.getRemoteConfig()
			// Returning here skips the detach, so when analytics is disabled any earlier
			// attachment stays as it was.
			if (!remoteConfig.npawAnalytics.enable) {
				Timber.d("NpawAnalyticsController::attachPlayer: NpawAnalytics is disabled.")
				return@withContext
			}

			errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::attaching NpawAnalytics to exoplayer.")
			// detach any previously attached exoPlayer.

			withContext(mainDispatcher) {
				// Teardown runs on the main dispatcher while the mutex is still held.
				detachPlayerLocked()
			}
			PlayerApi.coreError.registerPlayerCoreErrorListener(playerCoreErrorListener)
			this@PlayerNpawAnalyticsController.playlist = playlist
			this@PlayerNpawAnalyticsController.mediaItemIndex = mediaItemIndex

			// Index changes trigger updateItem only when they differ from the stored index, so
			// re-emitting the same index, or the index passed to attachPlayer, does nothing.
			playlistJob = coroutineScope.launch {
				videoConfigProvider.currentPlaylistIndexFlow.collect { newIndex ->
					Timber.d("NpawAnalyticsController::updatePlaylistIndex: index: $newIndex")
					if (newIndex != this@PlayerNpawAnalyticsController.mediaItemIndex) {
						this@PlayerNpawAnalyticsController.mediaItemIndex = newIndex
						updateItem(newIndex, this@PlayerNpawAnalyticsController.playlist, videoConfigProvider.getCurrentLicenseServer()?.encryptionType)
					}
				}
			}

			// Each playlist emission replaces the stored list and reapplies the current index,
			// even when the index did not change.
			playlistIndexJob = coroutineScope.launch {
				videoConfigProvider.playlistFlow.collect { newPlaylist ->
					Timber.d("NpawAnalyticsController::updatePlaylist: ${newPlaylist.size}")
					this@PlayerNpawAnalyticsController.playlist = newPlaylist
					updateItem(this@PlayerNpawAnalyticsController.mediaItemIndex, newPlaylist, videoConfigProvider.getCurrentLicenseServer()?.encryptionType)
				}
			}

			val playerConfig = playerConfigProvider.getPlayerConfig()
			val options = AnalyticsOptions()
			// A missing app name in the remote config falls back to the client scope from the
			// player config.
			val appName = remoteConfigProvider.getRemoteConfig().npawAnalytics.appName ?: playerConfig.client.scope
			options.username = npawConfig.userId
			options.appName = appName
			options.userType = npawConfig.userState
			options.appReleaseVersion = videoPlayerUtils.getAppVersionName(context, context.packageName)
			// The player version is a fixed string and the platform comes from the platform getter
			// below.
			options.contentCustomDimensions =
				mapOf(
					CUSTOM_DIMENSION_PLAYER_VERSION to "83.0.5",
					CUSTOM_DIMENSION_PLATFORM to platform
				)
			options.offline = useOfflineMode

			// The factory may return null; then no plugin is built and updateItem finds no options
			// to fill.
			npawVideoAdapter = npawPluginFactory.create(
				remoteConfig.npawAnalytics.accountCode,
				options,
				exoPlayer,
				useOfflineMode,
			)

			plugin = npawVideoAdapter?.let { analyticsPluginBuilder.newInstance(it) }

			// Initial metadata is written once here for a non-empty playlist; later changes come
			// from the two collectors.
			if (playlist != null && playlist.isNotEmpty()) {
				updateItem(this@PlayerNpawAnalyticsController.mediaItemIndex, playlist, videoConfigProvider.getCurrentLicenseServer()?.encryptionType)
			}

			errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::new Player attached")
		}
	}

	/**
	 * Public entry point; takes the lock that attachPlayer also holds so the two never interleave.
	 */
	suspend fun detachPlayer() {
		mutex.withLock { detachPlayerLocked() }
	}

	val platform: String
		/**
		 * Magenta devices report "androidmagenta" whatever their detected device type.
		 */
		@VisibleForTesting get() = when {
			deviceDetection.isMagenta -> "androidmagenta"
			else -> deviceDetection.type.toDeviceTypeString()
		}

	@VisibleForTesting
	internal fun updateItem(index: Int, playlist: List<VideoConfig>?, currentDrmType: EncryptionType? = null) {
		Timber.d("NpawAnalyticsController::updateItem: index: $index playlist size: ${playlist?.size}")
		// The breadcrumb branch runs for a null playlist, an index out of range such as -1, and
		// also when no adapter is attached, because the inner let then yields null.
		playlist?.getOrNull(index)?.let { currentVideoData ->
			npawVideoAdapter?.options?.let {
				errorReportingProvider.leaveBreadcrumb(
					"NpawAnalyticsController::updateItem: index: $index, title: ${currentVideoData.meta.title}, station: ${currentVideoData.meta.station}, format: ${currentVideoData.meta.format}",
				)
				// A blank title, or one equal to the station, for example title "X" with station
				// "X", is not sent; the title is marked pending and NPAW waits for metadata
				// instead.
				if (currentVideoData.meta.title.isNotBlank() &&
					currentVideoData.meta.title != currentVideoData.meta.station
				) {
					it.title = currentVideoData.meta.title
				} else {
					it.pendingMetadata = listOf("title")
					it.waitForMetadata = true
				}
				it.contentId = currentVideoData.meta.id
				it.contentChannel = currentVideoData.meta.station
				it.live = currentVideoData.isLivestream()
				it.contentType = currentVideoData.type.toNpawContentType()
				it.contentPlaybackType = getContentPlaybackTypeFromConfig(currentVideoData)
				// Null when the provider has no current license server, so no DRM type is sent.
				it.contentDrm = currentDrmType?.toNpawDrmType()
				it.program = currentVideoData.meta.format
			}
		} ?: run { errorReportingProvider.leaveBreadcrumb("NpawAnalyticsController::updateItem: cannot get playlist item for index: $index ") }
	}

	/**
	 * Keys of the content custom dimensions set in attachPlayer.
	 */
	private companion object {
		@Deprecated("Deprecated fields.")
		const val CUSTOM_DIMENSION_PLAYER_VERSION = "playerversion"
		@Deprecated("Deprecated fields.")
		const val CUSTOM_DIMENSION_PLATFORM = "platform"
	}
}
