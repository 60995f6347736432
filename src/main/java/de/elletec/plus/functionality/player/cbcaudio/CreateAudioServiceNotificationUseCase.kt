/*
 * Builds the audio service notification content: the title and text come from each track's
 * metadata, the tap action opens the media player activity, and the image is a bitmap loaded from
 * the track's thumbnail URL. Callers register tracks with addTracks before images are needed,
 * filling a map from track id to thumbnail URL that the image callback later reads by the
 * configuration's meta id. The content creator is built lazily, on first access.
 */
package de.elletec.plus.functionality.player.cbcaudio

import android.content.Context
import android.graphics.Bitmap
import de.cyletra.vp2gen.audio.PlayerAudioImageCallback
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.functionality.music.LoadBitmapUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider
import de.elletec.plus.player.audio.AudioServiceNotificationContentCreator
import javax.inject.Inject

class CreateAudioServiceNotificationUseCase @Inject constructor(
    appContext: Context,
    private val loadBitmapUseCase: LoadBitmapUseCase,
    private val pendingIntentProvider: MediaPlayerActivityIntentProvider,
) {

    /**
     * Keyed by track id; a later addTracks call with the same id overwrites the earlier URL, and a
     * null thumbnail is stored as null.
     */
    private val imageUrls = mutableMapOf<String, String?>()

    val notificationContentCreator: AudioServiceNotificationContentCreator by lazy {
        createContentCreator(appContext)
    }

    public fun addTracks(tracks: List<CbcTrack>) {
        tracks.forEach {
            imageUrls[it.id] = it.thumbnailUrl
        }
    }

    private fun createContentCreator(context: Context): AudioServiceNotificationContentCreator {
        // The icon size in pixels is read once, when the creator is built, and reused for every
        // image load.
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.notification_album_cover_size)
        return AudioServiceNotificationContentCreator(
            getTitle = { it.meta.title },
            getText = { it.meta.description },
            getContentIntent = { pendingIntentProvider.getPendingIntent() },
            getImage = object : PlayerAudioImageCallback {
                override suspend fun retrieveImage(videoConfig: VideoConfig): Bitmap? {
                    // An unregistered id and a stored null URL both lead to no image.
                    val imageUrl = imageUrls[videoConfig.meta.id]
                    if (imageUrl != null) {
                        return loadBitmapUseCase.loadBitmap(imageUrl, iconSize)
                    }
                    return null
                }
            }
        )
    }
}
