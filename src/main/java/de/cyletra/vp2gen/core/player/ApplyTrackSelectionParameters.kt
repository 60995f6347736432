package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Applies the given track selection parameters to the given track selector.
 */
internal suspend fun applyTrackSelectionParameters(
    trackSelector: PlayerTrackSelector,
    builder: DefaultTrackSelector.Parameters.Builder
) {
    // The builder is passed as is; nothing here calls build() on it.
    trackSelector.setTrackSelectionParameters(builder)
}
