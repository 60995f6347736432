package de.cyletra.player.ui.thumbnail

import android.graphics.Bitmap

/**
 * Cuts a vertical slice out of a thumbnail (the strip shows only half of its first and last image).
 */
object PlayerResizeBitmap {
    /** The slice from x, width pixels wide, at full height. */
    fun resizeBitmap(bitmap: Bitmap, x: Int, width: Int): Bitmap =
        Bitmap.createBitmap(bitmap, x, 0, width, bitmap.height)
}
