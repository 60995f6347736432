/*
 * Strategy for resizing a bitmap from x and width values.
 */
package de.cyletra.player.ui.di.keys

import android.graphics.Bitmap

interface Resize {
    fun resizeBitmap(
        bitmap: Bitmap,
        x: Int,
        width: Int,
    ): Bitmap
}
