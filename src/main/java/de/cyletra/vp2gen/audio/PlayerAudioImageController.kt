package de.cyletra.vp2gen.audio

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Generates audio meta data image that is displayed by the notification manager.
 *
 * @param videoConfigProvider Player video information.
 * @param coroutineScope Scope to launch co-routines in.
 * @param ioDispatcher IO dispatcher to be used for blocking operations.
 * @param mainDispatcher UI dispatcher to be used for UI operations.
 */
class PlayerAudioImageController(
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    /**
     * Cached audio image.
     */
    @Suppress("VisibleForTests")
    @VisibleForTesting
    internal var cachedAudioImage: AudioImage? = null

    /**
     * Mutex to protect image retrieval against parallel access
     */
    private val retrieveMutex = Mutex()

    /**
     * Generate audio image or use cached bitmap and apply it via image ready callback to UI.
     *
     * @param retrieveImageCallback Callback for generating/retrieving image if not cached.
     * @param imageReadyCallback Callback to apply bitmap to UI.
     */
    fun applyImage(
        retrieveImageCallback: PlayerAudioImageCallback,
        imageReadyCallback: PlayerNotificationManager.BitmapCallback,
    ) {
        // Returns at once; the work runs asynchronously in the given scope and stops if that scope
        // is cancelled.
        coroutineScope.launch(ioDispatcher) {
            // The lock spans the cache check, the retrieval and the UI callback, so concurrent
            // calls run one after another and a second call for the same id reuses the first
            // result instead of retrieving again.
            retrieveMutex.withLock {
                val videoConfig = videoConfigProvider.getVideoConfig()
                // Without a video config nothing is retrieved, no callback fires and the cache is
                // left unchanged.
                if (videoConfig != null) {
                    val cachedImage = cachedAudioImage
                    // A cache entry for the same id is used as is, even if it holds no bitmap.
                    if (cachedImage != null && cachedImage.id == videoConfig.meta.id) {
                        val cachedBitmap: Bitmap? = cachedImage.image
                        if (cachedBitmap != null) {
                            withContext(mainDispatcher) {
                                imageReadyCallback.onBitmap(cachedBitmap)
                            }
                        }
                    } else {
                        val bitmap: Bitmap? = retrieveImageCallback.retrieveImage(videoConfig)
                        // A null result is cached too, so a failed retrieval is not repeated for
                        // this id; only a different id triggers a new retrieval.
                        cachedAudioImage = AudioImage(
                            id = videoConfig.meta.id,
                            image = bitmap
                        )
                        if (bitmap != null) {
                            // The callback runs on the main dispatcher while the lock is still
                            // held, so the next call waits until the bitmap has been applied.
                            withContext(mainDispatcher) {
                                imageReadyCallback.onBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Data class for caching audio image.
     *
     * @property id Id of audio image.
     * @property image Generated bitmap for audio image.
     */
    data class AudioImage(
        val id: String,
        val image: Bitmap?
    )

}
