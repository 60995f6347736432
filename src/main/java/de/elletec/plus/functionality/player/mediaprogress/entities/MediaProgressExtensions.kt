/*
 * Turns relative progress into a whole percentage or a float, treating any value outside 0 to 1 as
 * no progress.
 */
@file:JvmName("MediaProgressKt")

package de.elletec.plus.functionality.player.mediaprogress.entities

/**
 * The multiply-and-truncate means 0.999 becomes 99, not 100.
 */
internal fun MediaProgress.toPercentage(): Int =
    if (progressRelative in 0.0..1.0) {
        (progressRelative * 100).toInt()
    } else {
        0
    }

internal fun MediaProgress.toProgressFloat(): Float =
    if (progressRelative in 0.0..1.0) {
        progressRelative.toFloat()
    } else {
        0.0f
    }
