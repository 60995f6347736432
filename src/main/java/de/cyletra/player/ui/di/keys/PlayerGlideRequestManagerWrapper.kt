/*
 * Supplies thumbnail bitmaps to the player. The secondary constructor builds a LoadImage from a
 * Context that loads through Glide, and the primary constructor accepts any other LoadImage.
 */
package de.cyletra.player.ui.di.keys

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import de.cyletra.player.ui.thumbnail.GlideThumbnailTransformation
import de.cyletra.vp2gen.webvtt.PlayerThumbnail

data class PlayerGlideRequestManagerWrapper(
    val load: LoadImage,
) {
    companion object {
        /**
         * Loads thumbnail.link as a bitmap, applies GlideThumbnailTransformation, then waits on
         * the request's future. The calling thread is held until decoding ends, and a load failure
         * surfaces as an exception from get().
         */
        private fun decodeThumbnail(
            context: Context,
            thumbnail: PlayerThumbnail,
        ): Bitmap =
            Glide.with(context)
                .asBitmap()
                .load(thumbnail.link)
                .transform(GlideThumbnailTransformation(thumbnail))
                .submit()
                .get()
    }

    constructor(context: Context) : this(
        object : LoadImage {
            override suspend fun loadImage(thumbnail: PlayerThumbnail): Bitmap = decodeThumbnail(context, thumbnail)
        },
    )
}
