/*
 * Builds the Cast framework configuration. getCastOptions puts a notification that targets the
 * main activity, an expanded controller activity and the nested image picker into
 * CastMediaOptions, then attaches them to the receiver id. The picker chooses one metadata image
 * by the requested image type. It appends ".jpg" to that image's path and adds size query
 * parameters.
 */
package de.elletec.plus

import android.content.Context

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

import javax.inject.Inject

private const val CAST_RECEIVER_APP_ID = "CAST_RECEIVER_APP_ID"

/**
 * Supplies the Google Cast SDK configuration: receiver application, notification and
 * expanded controller settings and the image picker.
 */
internal class CastOptionsProvider @Inject constructor() : OptionsProvider {

    override fun getCastOptions(appContext: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(CastOptionsActivityProvider.mainActivityClassName)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(ImagePickerImpl())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(CastOptionsActivityProvider.expandedControlsActivityClassName)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(CAST_RECEIVER_APP_ID)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the Cast session.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    private class ImagePickerImpl : ImagePicker() {
        override fun onPickImage(
            mediaMetadata: MediaMetadata?,
            imageHints: ImageHints,
        ): WebImage? {
            val type = imageHints.type

            // Maps the requested image type to an index in the metadata's image list.
            val idx = when (type) {
                ImagePicker.IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND, ImagePicker.IMAGE_TYPE_NOTIFICATION_THUMBNAIL -> 0
                ImagePicker.IMAGE_TYPE_MINI_CONTROLLER_THUMBNAIL -> 2
                ImagePicker.IMAGE_TYPE_EXPANDED_CONTROLLER_BACKGROUND -> 1
                else -> 0
            }

            // The metadata, its image list or the image at the chosen index may be missing, and
            // each of these cases returns null.
            if (mediaMetadata == null) return null
            val images = mediaMetadata.images ?: return null
            val source = images.getOrNull(idx) ?: return null
            // buildUpon keeps the original query and only extends the path, so a path /img/42
            // becomes /img/42.jpg.
            val builder = source.url.buildUpon().path(source.url.path + ".jpg")

            // Only the mini controller thumbnail reaches index 2, so only that image gets both
            // dimensions. For hints of 96 by 96 pixels, it gains width=96&height=96, while the
            // other images get width alone.
            if (idx == 2) {
                builder.appendQueryParameter("width", imageHints.widthInPixels.toString())
                builder.appendQueryParameter("height", imageHints.heightInPixels.toString())
            } else {
                builder.appendQueryParameter("width", imageHints.widthInPixels.toString())
            }

            return WebImage(builder.build())
        }
    }
}
