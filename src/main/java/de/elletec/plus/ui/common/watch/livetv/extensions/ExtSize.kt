/*
 * Gives width divided by height as a float, so a size of 1920 by 1080 yields about 1.78.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import android.util.Size

val Size.aspectRatio: Float
    get() = this.width.toFloat() / this.height.toFloat()
