/*
 * Provides an extension that loads live TV progress into an Android ProgressBar.
 */
@file:JvmName("LiveTvProgressKt")

package de.elletec.plus.ui.common.watch.livetv

import android.widget.ProgressBar

fun ProgressBar.setProgress(liveTvProgress: LiveTvProgress?) {
    // Max is set before progress so the new progress is not clamped to the old max; a null input
    // gives 0 of 100.
    max = liveTvProgress?.totalDurationSeconds ?: 100
    progress = liveTvProgress?.currentProgressSeconds ?: 0
}
