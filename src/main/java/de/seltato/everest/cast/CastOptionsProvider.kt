/*
 * Supplies the Cast framework with its setup: a receiver application ID, media options that send
 * both the notification tap and the expanded controller to CastControllerActivity, and an image
 * picker that chooses artwork from media metadata. The framework calls getCastOptions to build
 * these options and getAdditionalSessionProviders for extra session providers, which returns null
 * here.
 */
package de.seltato.everest.cast

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import de.seltato.everest.activity.CastControllerActivity
import de.seltato.tvnow.BuildConfig

class CastOptionsProvider : OptionsProvider {
    // TODO: ADD YOUR OWN APPLICATION ID
    companion object {
        private const val CAST_APP_ID_PROD = "***REMOVED***"
        private const val CAST_APP_ID_STAGING = "***REMOVED***"
        private const val CAST_APP_ID_DEV = "***REMOVED***"
    }

    /**
     * Returns the [CastOptions] for the Cast framework.
     */
    override fun getCastOptions(appContext: Context): CastOptions {
        var CAST_APP_ID: String
        if (BuildConfig.FLAVOR_STAGE == "production" || BuildConfig.FLAVOR_STAGE == "mbm") {
            CAST_APP_ID = CAST_APP_ID_PROD
        } else if (TextUtils.equals(BuildConfig.FLAVOR_STAGE, "staging")) {
            CAST_APP_ID = CAST_APP_ID_STAGING
        } else {
            CAST_APP_ID = CAST_APP_ID_PROD
        }
        CAST_APP_ID = CAST_APP_ID_PROD // PRODUCTION

        val options = NotificationOptions.Builder()
                .setTargetActivityClassName(CastControllerActivity::class.java.name)
                .build()
        // The same activity class is the notification target and the expanded controller, so both
        // entry points open one screen.
        val mediaOptions = CastMediaOptions.Builder()
                .setImagePicker(ImagePickerImpl())
                .setNotificationOptions(options)
                .setExpandedControllerActivityClassName(CastControllerActivity::class.java.name)
                .build()

        return CastOptions.Builder()
                .setReceiverApplicationId(CAST_APP_ID)
                .setCastMediaOptions(mediaOptions)
                .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    /**
     * Chooses artwork by position: the metadata must carry exactly two images. The first is used
     * for the route dialog background, the mini controller and any other hint type; the second is
     * used for the notification thumbnail.
     */
    private class ImagePickerImpl : ImagePicker() {

        override fun onPickImage(mediaMetadata: MediaMetadata?, imageHints: ImageHints): WebImage? {
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null
            }
            val images = mediaMetadata.images
            // Any other count, such as one or three images, yields no image instead of guessing
            // which image fills which slot.
            return if (images.size != 2) {
                null
            } else when (imageHints.type) {
                ImagePicker.IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND -> images[0]
                ImagePicker.IMAGE_TYPE_NOTIFICATION_THUMBNAIL -> images[1]
                ImagePicker.IMAGE_TYPE_MINI_CONTROLLER_THUMBNAIL -> images[0]
                else -> images[0]
            }
        }

    }
}
