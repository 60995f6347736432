/*
 * Helpers for ConcatenatingMediaSource, where firstOrNull only calls getMediaSource(0) after
 * isEmpty reports a source.
 */
package de.cyletra.vp2gen.extension

import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource

fun ConcatenatingMediaSource.firstOrNull(): MediaSource? =
    if (isEmpty()) null else getMediaSource(0)

fun ConcatenatingMediaSource.isEmpty(): Boolean =
    size <= 0
