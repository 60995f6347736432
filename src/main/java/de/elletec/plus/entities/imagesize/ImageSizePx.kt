package de.elletec.plus.entities.imagesize

import androidx.annotation.Px

/** Width and height of an image in pixels. */
data class ImageSizePx(@Px val width: Int, @Px val height: Int)
