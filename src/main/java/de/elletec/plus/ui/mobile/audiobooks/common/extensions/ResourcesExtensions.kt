package de.elletec.plus.ui.mobile.audiobooks.common.extensions

import android.content.res.Resources
import androidx.annotation.DimenRes
import de.elletec.plus.entities.imagesize.ImageSizePx

/**
 * Audiobook covers are square: the dimension resource gives both width and height in pixels.
 */
fun Resources.getDimensionSize(@DimenRes id: Int): ImageSizePx =
    getDimensionPixelSize(id).let { ImageSizePx(width = it, height = it) }
