/*
 * Crops one rectangle, described by a PlayerThumbnail, out of a larger decoded bitmap. Glide calls
 * transform on the loaded image, and updateDiskCacheKey adds the rectangle to the cache key so
 * different crops of one source are cached separately.
 */
package de.cyletra.player.ui.thumbnail

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import de.cyletra.vp2gen.webvtt.PlayerThumbnail

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * As a data class, equals and hashCode compare playerThumbnail, which Glide uses for memory-cache
 * keys.
 */
internal data class GlideThumbnailTransformation(val playerThumbnail: PlayerThumbnail) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is 16 bytes: x, y, width and height written as big-endian ints.
        messageDigest.update(
            ByteBuffer.allocate(Int.SIZE_BYTES * 4)
                .putInt(playerThumbnail.xPosition)
                .putInt(playerThumbnail.yPosition)
                .putInt(playerThumbnail.width)
                .putInt(playerThumbnail.height)
                .array()
        )
    }

    /**
     * Ignores pool, outWidth and outHeight. For example, x=160, y=90, width=160, height=90 copies
     * columns 160–319 and rows 90–179. createBitmap throws if that rectangle falls outside the
     * source.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        Bitmap.createBitmap(toTransform, playerThumbnail.xPosition, playerThumbnail.yPosition, playerThumbnail.width, playerThumbnail.height)
}
