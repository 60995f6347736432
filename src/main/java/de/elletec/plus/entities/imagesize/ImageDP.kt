package de.elletec.plus.entities.imagesize

import androidx.annotation.DimenRes

/**
 * An image size given by two dimension resources.
 */
data class ImageDP(@DimenRes val width: Int, @DimenRes val height: Int) : ImageUnit
