/*
 * Wraps a Resize strategy so callers can supply their own.
 */
package de.cyletra.player.ui.di.keys

import android.graphics.Bitmap
import de.cyletra.player.ui.thumbnail.PlayerResizeBitmap

data class PlayerResizeBitmapWrapper(
    val resize: Resize,
) {
    /**
     * The no-argument constructor installs a Resize that passes bitmap, x and width unchanged to
     * PlayerResizeBitmap.resizeBitmap and returns its result.
     */
    constructor(
    ) : this(
        object : Resize {
            override fun resizeBitmap(
                bitmap: Bitmap,
                x: Int,
                width: Int,
            ): Bitmap = PlayerResizeBitmap.resizeBitmap(bitmap, x, width)
        },
    )
}
