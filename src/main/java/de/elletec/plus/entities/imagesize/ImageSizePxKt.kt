/*
 * Exposes a shared zero-by-zero ImageSizePx under the JVM class ImageSizePxKt.
 */
@file:JvmName("ImageSizePxKt")

package de.elletec.plus.entities.imagesize

val IMAGE_SIZE_DEFAULT = ImageSizePx(0, 0)
