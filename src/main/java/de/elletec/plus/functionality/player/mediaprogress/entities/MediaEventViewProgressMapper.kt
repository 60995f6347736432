/*
 * Converts a track's playback position into a view-progress event, and such an event back into a
 * MediaProgress. The relative value is position divided by duration, capped at 1.0.
 */
@file:JvmName("MediaEventViewProgressKt")

package de.elletec.plus.functionality.player.mediaprogress.entities

import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack

internal fun CbcTrack.toMediaEventViewProgress(
    lastProgressInSeconds: Int,
    totalDurationInSeconds: Int,
    completed: Boolean,
) = MediaEventViewProgress(
    rrn = id,
    parentRrn = parentId,
    progressRelative = if (totalDurationInSeconds != 0) {
        (lastProgressInSeconds.toDouble() / totalDurationInSeconds).coerceAtMost(1.0)
    } else {
        // A zero duration gives 0 instead of dividing by zero; e.g. 30 of 120 seconds gives 0.25
        // and 150 of 120 gives 1.0.
        0
    }.toFloat(),
    progressAbsolute = lastProgressInSeconds,
    contentSource = cbcStreamType.toContentType().toContentSource().value,
    completed = completed,
)

/**
 * A null event maps to null; parent, source and completion are dropped, so completed keeps its
 * default false.
 */
internal fun MediaEventViewProgress?.toMediaProgress() =
    this?.let {
        MediaProgress(
            id = this.rrn,
            progressAbsolute = this.progressAbsolute,
            progressRelative = this.progressRelative.toDouble()
        )
    }
