/*
 * Single-method interface that builds an ExoPlayer track selector from an Android context, so a
 * lambda can implement it.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context

import com.google.android.exoplayer2.trackselection.TrackSelector

fun interface TrackSelectorFactory {
    fun create(
        context: Context,
    ): TrackSelector
}
