/*
 * Exposes the offline download API by delegating to an offline manager, a downloads flow provider
 * and three use cases, converting between internal and public download models along the way.
 * Suspending calls switch to the injected I/O dispatcher before touching the manager or use cases,
 * while pause, resume and the paused-state flow run on the caller's thread. The download list and
 * the downloads flow both come from the manager's downloads flow, mapped to public models. The RRN
 * callback is only stored here and handed back through its getter.
 */
package de.cyletra.vp2gen.offline

import de.cyletra.vp2gen.offline.model.DownloadProgress
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider
import de.cyletra.vp2gen.offline.model.OfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineContent
import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import de.cyletra.vp2gen.offline.model.PlayerOfflineRRNCallback
import de.cyletra.vp2gen.offline.model.usecase.PlayerIsRenewableOfflineLicenseUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerOfflineDownloadToPublicUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerRenewOfflineLicenseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Facade of the library to provide public/system API.
 */
internal class PlayerOfflineFacade(
  private val offlineManager: OfflineManager,
  private val downloadsFlowProvider: DownloadsFlowProvider,
  private val isRenewableOfflineLicenseUseCase: PlayerIsRenewableOfflineLicenseUseCase,
  private val renewOfflineLicenseUseCase: PlayerRenewOfflineLicenseUseCase,
  private val offlineDownloadToPublicUseCase: PlayerOfflineDownloadToPublicUseCase,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerOfflineApi {

  /**
   * Null until setRRNCallback is called; each later call replaces the stored callback.
   */
  private var rrnCallback: PlayerOfflineRRNCallback? = null

  override fun setRRNCallback(callback: PlayerOfflineRRNCallback) {
    rrnCallback = callback
  }

  /**
   * Has no override modifier, so it is reachable only through the facade type, not through
   * PlayerOfflineApi.
   */
  fun getRRNCallback() = rrnCallback

  override suspend fun addDownload(offlineContent: PlayerOfflineContent) {
    withContext(ioDispatcher) {
      offlineManager.addDownload(toOfflineContent(offlineContent))
    }
  }

  /**
   * Because of flowOn, the mapping of each emitted list runs on the I/O dispatcher, while
   * collectors still receive values in their own context; every emission is mapped again in full.
   */
  override fun getDownloadsFlow(): Flow<List<PlayerOfflineDownload>> =
    offlineManager.downloadsFlow
      .map { flowValue ->
        offlineDownloadToPublicUseCase.map(flowValue)
      }.flowOn(ioDispatcher)

  override suspend fun clearDownloads() {
    withContext(ioDispatcher) {
      offlineManager.clearDownloads()
    }
  }

  override suspend fun isCurrentContentRenewableLicense(): Boolean =
    withContext(ioDispatcher) {
      isRenewableOfflineLicenseUseCase.isCurrentContentRenewableLicense()
    }

  override suspend fun isPaused(): Boolean =
    withContext(ioDispatcher) {
      return@withContext offlineManager.isPaused()
    }

  override fun isPausedFlow(): StateFlow<Boolean> = offlineManager.isPausedFlow

  /**
   * A null from the use case is passed through unchanged.
   */
  override suspend fun isRenewableLicense(contentId: String): Boolean? =
    withContext(ioDispatcher) {
      isRenewableOfflineLicenseUseCase.isRenewableLicense(contentId)
    }

  /**
   * Reads the flow's current value once, so it returns immediately instead of waiting for a new
   * emission.
   */
  override suspend fun listDownloads(): List<PlayerOfflineDownload> {
    return withContext(ioDispatcher) {
      offlineDownloadToPublicUseCase.map(offlineManager.downloadsFlow.value)
    }
  }

  /**
   * Not suspending, so the manager is called directly on the caller's thread.
   */
  override fun pauseDownloads() {
    offlineManager.pauseDownloads()
  }

  override suspend fun removeDownload(id: String) {
    withContext(ioDispatcher) {
      offlineManager.removeDownload(id)
    }
  }

  override suspend fun renewCurrentContentLicense() {
    withContext(ioDispatcher) {
      renewOfflineLicenseUseCase.renewCurrentOfflineContentLicense()
    }
  }

  override suspend fun renewLicense(contentId: String) {
    withContext(ioDispatcher) {
      // If no download exists for the id, the IllegalStateException is thrown inside withContext
      // and propagates to the caller.
      renewOfflineLicenseUseCase.renewOfflineLicense(getDownload(contentId) ?: throw IllegalStateException("Download for contentId $contentId does not exist."))
    }
  }

  override fun resumeDownloads() {
    offlineManager.resumeDownloads()
  }

  /**
   * Looks the download up through the flow provider rather than the manager's flow; an unknown id
   * yields null, and anything found is converted to the public model.
   */
  override suspend fun getDownload(id: String): PlayerOfflineDownload? = withContext(ioDispatcher) {
    val offlineDownload = downloadsFlowProvider.getDownload(id)
    offlineDownload?.let { offlineDownloadToPublicUseCase.toPlayerOfflineDownload(it) }
  }

  private fun toOfflineContent(content: PlayerOfflineContent): OfflineDownload {
    // A new download always starts with default progress, and the public id becomes its id.
    return OfflineDownload(
      id = content.id,
      downloadManifest = content.downloadManifest,
      progress = DownloadProgress(),
    )
  }
}
