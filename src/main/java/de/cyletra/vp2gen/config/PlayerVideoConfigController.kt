/*
 * Keeps the player's playlist of prepared items and the current position, stored in preferences
 * and mirrored into state flows for observers. Public suspend methods take the mutex and then call
 * the *Locked helpers, which load the playlist and index from preferences on first use and cache
 * them in fields. Items that carry a stored selected manifest have it rebuilt through the factory
 * on load. Most changes go through setPlaylistLocked, which validates, caches, persists and then
 * publishes through updateFlowLocked. setCurrentPlayingIndex is different: it writes only the
 * index.
 */
package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed
import de.cyletra.vp2gen.config.model.usecase.PlayerPreparePlaylistUseCase
import de.cyletra.vp2gen.config.model.usecase.PlaylistValidationUseCase
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.exception.PlayerVideoConfigException
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

public class PlayerVideoConfigController(
  internal val preferences: PlayerPreferences,
  private val playerConfigProvider: PlayerConfigProvider,
  internal val preparePlaylistUseCase: PlayerPreparePlaylistUseCase,
  internal val selectedManifestFactory: SelectedManifestTransformed.SelectedManifestFactory,
  private val playlistValidationUseCase: PlaylistValidationUseCase,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerVideoConfigProvider, PlayerCoreContextAwareKoinComponent {

  /**
   * Resolved lazily from the Koin context; only switchToFallbackStream uses it, to refuse a switch
   * while an ad plays.
   */
  private val controlsApi: PlayerControlsApi by lazy { PlayerCoreKoinContext.koin.get() }
  /**
   * Starts at 0 before anything is loaded, unlike the nullable currentPlaylistIndex field, where
   * null means the index has not been read yet.
   */
  private val currentPlaylistIndexMutableFlow: MutableStateFlow<Int> by lazy {
    MutableStateFlow(0)
  }

  /**
   * Holds only the VideoConfig of each item, so observers never see selected manifests or license
   * servers.
   */
  private val currentPlaylistMutableFlow: MutableStateFlow<List<VideoConfig>> by lazy {
    MutableStateFlow(emptyList())
  }

  /**
   * Kotlin's Mutex is not reentrant, so code inside withLock must call only the *Locked variants,
   * never a public method that locks again.
   */
  private val mutex = Mutex()
  override val currentPlaylistIndexFlow: StateFlow<Int> = currentPlaylistIndexMutableFlow

  override val playlistFlow: Flow<List<VideoConfig>>
    get() = currentPlaylistMutableFlow

  /**
   * Emits only while the index points into the playlist; an out-of-range index emits nothing
   * rather than null.
   */
  override val currentPlaylistItemFlow: Flow<VideoConfig>
    get() = combineTransform(currentPlaylistIndexMutableFlow, currentPlaylistMutableFlow) { index, playlist ->
      playlist.getOrNull(index)?.let { emit(it) }
    }

  private var currentPlaylistIndex: Int? = null

  internal var currentPlaylist: List<PlayerPlayListItem>? = null

  /**
   * Assumes the caller holds the mutex. Any index outside the loaded playlist reads as 0, while
   * the field keeps the raw value; e.g. a stored 5 with 3 items returns 0. Reading the playlist
   * can throw when preferences hold none.
   */
  internal suspend fun getCurrentPlaylistIndexLocked(): Int {
    if (currentPlaylistIndex == null) {
      currentPlaylistIndex = preferences.getPlaylistIndex()
      updateFlowLocked()
    }
    return when (val index = currentPlaylistIndex) {
      null -> 0
      in getPlaylistLocked().indices -> index
      else -> 0
    }
  }

  /**
   * Returns null for an empty playlist, otherwise the item at the normalised index.
   */
  internal suspend fun getCurrentPlaylistItemLocked(): PlayerPlayListItem? {
    val currentPlaylist = getPlaylistLocked()
    val currentIndex = getCurrentPlaylistIndexLocked()

    return when {
      currentPlaylist.isEmpty() -> null
      currentIndex >= currentPlaylist.size -> currentPlaylist.last()
      else -> currentPlaylist[currentIndex]
    }
  }

  /**
   * Yields -1 when no item has the id.
   */
  private suspend fun getPlayListIndexByIdLocked(id: String) =
    getPlaylistLocked().indexOfFirst { it.id == id }

  @Suppress("NestedBlockDepth")
  internal suspend fun getPlaylistLocked(): List<PlayerPlayListItem> {
    currentPlaylist?.let { return it }

    val playlist =
      preferences.getPlaylist()
        ?: throw PlayerVideoConfigException.PlayerPlaylistInitialisationException

    val mappedList =
      playlist
        .fold(mutableListOf<PlayerPlayListItem>()) { acc, item ->
          item.selectedManifest?.let {
            val selectedManifest = selectedManifestFactory.recreateSelectedManifest(it, item.videoConfig)
            acc.add(item.copy(selectedManifest = selectedManifest))
          } ?: acc.add(item)

          acc
        }

    // Cached before updateFlowLocked, because that method reads this field and returns early while
    // it is null.
    currentPlaylist = mappedList

    updateFlowLocked()

    return mappedList
  }

  @Suppress("LongParameterList")
  internal suspend fun setPlaylistLocked(
    playlistItems: List<PlayerPlayListItem>,
    index: Int,
  ) {
    // The validated list, not the input, is what gets cached and persisted. The index is stored
    // without a range check; updateFlowLocked is what filters out-of-range values.
    val playlist = playlistValidationUseCase.validatePlaylist(playlistItems)
    currentPlaylistIndex = index
    currentPlaylist = playlist
    preferences.setPlaylist(playlist)
    preferences.setPlaylistIndex(index)
    updateFlowLocked()
  }

  /**
   * This method assumes that internal state has been updated before its execution.
   */
  internal fun updateFlowLocked() {
    val playlist = currentPlaylist ?: return
    val index = currentPlaylistIndex ?: return

    // A non-negative index is accepted for an empty playlist, so index 0 with no items publishes 0
    // and an empty list. Index 3 with 3 items returns here.
    if (index < 0 || (index >= playlist.size && playlist.isNotEmpty())) {
      // The index does not point into the playlist, so the flows are left untouched.
      return
    }

    if (index != currentPlaylistIndexMutableFlow.value) {
      Timber.d("updateFlow index $index")
      currentPlaylistIndexMutableFlow.value = index
    }

    // Compared by equality, so re-setting an equal list does not log or reassign.
    val videoConfigPlaylist = playlist.map { it.videoConfig }
    if (videoConfigPlaylist != currentPlaylistMutableFlow.value) {
      Timber.d("updateFlow playlist ${videoConfigPlaylist.size}")

      currentPlaylistMutableFlow.value = videoConfigPlaylist
    }
  }

  /**
   * Reads only the cached fields and loads nothing. It is null until both are loaded, or when the
   * index lies outside the list.
   */
  internal val currentVideoConfig: VideoConfig?
    get() {
      val currentIndex = currentPlaylistIndex ?: return null
      val currentPlayList = currentPlaylist ?: return null
      return currentPlayList.getOrNull(currentIndex)?.videoConfig
    }

  /**
   * The item is prepared inside the lock, and the prepared item is returned.
   */
  override suspend fun addToPlaylist(
    videoConfig: VideoConfig,
    indexOfItem: Int?,
  ) = withContext(ioDispatcher) {
    mutex.withLock {
      val playlistItem = preparePlaylistUseCase.preparePlaylistItem(videoConfig)
      val currentPlaylistIndex = getCurrentPlaylistIndexLocked()

      getPlaylistLocked().toMutableList().let {
        // A position past the end appends instead of throwing; a negative position reaches
        // add(index, …) and throws.
        if (indexOfItem == null || indexOfItem >= it.size) {
          it.add(playlistItem)
        } else {
          it.add(indexOfItem, playlistItem)
        }
        setPlaylistLocked(
          it,
          if (indexOfItem != null) {
            // E.g. current 2 and insert at 1 gives 3. Insert at 5 into 3 items appends and keeps
            // 2.
            if (currentPlaylistIndex >= indexOfItem) {
              // Shift the current playlist index one step up when the item has been added
              // at or before the current position.
              currentPlaylistIndex + 1
            } else {
              // Keep the current playlist index when the item has been added at a point
              // that's higher than the current (not played yet).
              currentPlaylistIndex
            }
          } else {
            // Appending without a target position keeps the current playlist index.
            currentPlaylistIndex
          },
        )
      }
      playlistItem
    }
  }

  override suspend fun getCurrentLicenseServer() = withContext(ioDispatcher) {
    // Runs outside the lock, since getCurrentPlaylistItem takes the mutex itself.
    getCurrentPlaylistItem()?.getCurrentLicenseServer()
  }

  override suspend fun getCurrentMediaItemIndex(): Int {
    // The player config is fetched before locking. The fold counts up once per playlist entry but
    // stops at the current index, giving the smaller of index and size. E.g. index 2 with 4 items
    // gives 2; an empty list gives 0.
    val playerConfig = playerConfigProvider.getPlayerConfig()
    return mutex.withLock {
      val currentPlaylistIndex = getCurrentPlaylistIndexLocked()

      when {
        playerConfig.isOffline -> currentPlaylistIndex
        else -> getPlaylistLocked().indices.fold(0) { acc, _ ->
          if (acc >= currentPlaylistIndex) acc else acc + 1
        }
      }
    }
  }

  override suspend fun getCurrentPlaylistIndex(): Int = mutex.withLock {
    getCurrentPlaylistIndexLocked()
  }

  override suspend fun getCurrentPlaylistItem(): PlayerPlayListItem? = mutex.withLock {
    getCurrentPlaylistItemLocked()
  }

  override suspend fun getCurrentSource(): String? = getCurrentPlaylistItem()?.selectedManifest?.url

  /**
   * Clamps the caller's index into 0..size. E.g. 7 with 3 items gives 3; a negative index gives 0.
   */
  override suspend fun getMediaItemIndex(itemIndex: Int) = getPlaylist().indices.fold(0) { acc, _ ->
    if (acc >= itemIndex) acc else acc + 1
  }

  override suspend fun getPlaylist(): List<PlayerPlayListItem> = mutex.withLock {
    getPlaylistLocked()
  }

  override suspend fun getSeekPosition(
    itemIndex: Int,
    positionMs: Long,
  ): Long = when {
    // A negative position counts back from the item's end, using its duration scaled by 1000. E.g.
    // duration 120 and -5000 give 115000. Without meta, or for an unknown index, the negative
    // value is returned unchanged.
    positionMs >= 0 -> positionMs
    else -> {
      val currentVideoConfig = getPlaylist().map { it.videoConfig }.getOrNull(itemIndex)
      var position = positionMs

      currentVideoConfig?.meta?.let { meta ->
        position += meta.duration * 1000
      }

      position
    }
  }

  override suspend fun getSelectedLicenseServers() = getCurrentPlaylistItem()?.selectedLicenseServer

  override suspend fun getSelectedManifest() = getCurrentPlaylistItem()?.selectedManifest

  override suspend fun getVideoConfig(): VideoConfig? = withContext(ioDispatcher) {
    mutex.withLock {
      val playlist = getPlaylistLocked()
      if (playlist.isEmpty()) return@withLock null
      val currentIndex = getCurrentPlaylistIndexLocked()
      when {
        // A current index past the end falls back to the last item.
        currentIndex >= playlist.size -> playlist.lastOrNull()?.videoConfig
        else -> playlist[currentIndex].videoConfig
      }
    }
  }

  /**
   * Null when there is no current item. It is true only when the item has an HD manifest and its
   * selected manifest is SD.
   */
  override suspend fun hasSwitchedToSd(): Boolean? = getCurrentPlaylistItem()?.let {
    it.videoConfig.let { videoConfig ->
      videoConfig.hdManifest != null && it.selectedManifest?.isSd == true
    }
  }

  override suspend fun removeFromPlaylist(index: Int) = mutex.withLock {
    // The lock is taken before switching to IO. removeAt throws for an invalid index before
    // anything is stored.
    withContext(ioDispatcher) {
      val playlist = getPlaylistLocked().toMutableList()
      val currentIndex = getCurrentPlaylistIndexLocked()
      playlist.removeAt(index)
      // E.g. current 3 after removing 1 becomes 2. Current 4 of 5 items, removed at 4, is capped
      // to 3. Removing the only item gives 0.
      setPlaylistLocked(
        playlist,
        (if (index < currentIndex) currentIndex - 1 else currentIndex).coerceAtMost(maxOf(playlist.size - 1, 0)),
      )
    }
  }

  override suspend fun setCurrentPlayingIndex(id: String): Boolean = mutex.withLock {
    val currentPlayingIndex = getCurrentPlaylistIndexLocked()
    val nextIndex = getPlayListIndexByIdLocked(id)

    if (nextIndex == -1) {
      throw IllegalArgumentException(
        "No playlist item with given id ($id) found. ${getPlaylistLocked().map { it.id }.toList()}",
      )
    }

    // Returns false when the normalised index already matches the target.
    if (currentPlayingIndex == nextIndex) {
      return@withLock false
    }

    val size = getPlaylistLocked().size
    if (nextIndex >= size || nextIndex < 0) {
      throw IndexOutOfBoundsException("Playlist contains only $size items but index was $nextIndex.")
    }

    // Compares the raw stored field, which can differ from the normalised index above when it lies
    // out of range. A match returns true without writing anything.
    if (currentPlaylistIndex == nextIndex) {
      return@withLock true
    }

    // Only the index changes, so the playlist is neither validated nor persisted again.
    currentPlaylistIndex = nextIndex
    preferences.setPlaylistIndex(nextIndex)
    updateFlowLocked()
    true
  }

  override suspend fun setPlaylist(
    playlist: List<VideoConfig>,
    currentItemIndex: Int,
  ) = mutex.withLock {
    withContext(ioDispatcher) {
      // Every config is prepared while the lock is held, and the given index is stored as is.
      val playlistItems = playlist.map { preparePlaylistUseCase.preparePlaylistItem(it) }
      setPlaylistLocked(playlistItems, currentItemIndex)
    }
  }

  override suspend fun switchToFallbackStream(): Boolean = mutex.withLock {
    when {
      // The ad check runs before switching dispatchers. The method returns false when there is no
      // current item or the factory offers no fallback.
      controlsApi.isPlayingAd() -> false
      else -> withContext(ioDispatcher) {
        val playlist = getPlaylistLocked()
        val index = getCurrentPlaylistIndexLocked()
        val item = playlist.getOrNull(index) ?: return@withContext false
        val fallbackManifest =
          selectedManifestFactory.createFallbackManifest(item.selectedManifest, item.videoConfig)
            ?: return@withContext false
        setPlaylistLocked(
          playlist.toMutableList().also { it[index] = item.copy(selectedManifest = fallbackManifest) },
          index,
        )
        true
      }
    }
  }

  override suspend fun switchToSD(): Boolean = mutex.withLock {
    withContext(ioDispatcher) {
      val playlist = getPlaylistLocked()
      val index = getCurrentPlaylistIndexLocked()
      val item = playlist.getOrNull(index) ?: return@withContext false
      val selectedManifest = item.selectedManifest
      // The switch is refused when there is no HD manifest, no selected manifest, or the selection
      // is already SD.
      if (item.videoConfig.hdManifest == null || selectedManifest == null || selectedManifest.isSd) {
        return@withContext false
      }
      val sdManifest =
        selectedManifestFactory.createSdManifest(selectedManifest, item.videoConfig)
          ?: return@withContext false
      setPlaylistLocked(
        playlist.toMutableList().also { it[index] = item.copy(selectedManifest = sdManifest) },
        index,
      )
      true
    }
  }

  override suspend fun updateMeta(
    meta: Meta,
    playlistItemIndex: Int,
  ) = mutex.withLock {
    withContext(ioDispatcher) {
      val playlist = getPlaylistLocked().toMutableList()
      // An index outside the playlist is ignored silently.
      val item = playlist.getOrNull(playlistItemIndex) ?: return@withContext
      playlist[playlistItemIndex] = item.copy(videoConfig = item.videoConfig.copy(meta = meta))
      // The current index is read again and kept, so only the item's meta changes.
      setPlaylistLocked(playlist, getCurrentPlaylistIndexLocked())
    }
  }
}
