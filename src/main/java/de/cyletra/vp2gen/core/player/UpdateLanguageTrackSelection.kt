/*
 * Forwards the given parameters builder unchanged to this track selector's
 * setTrackSelectionParameters, and nothing is set here.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal suspend fun PlayerTrackSelector.updateLanguageTrackSelection(
    builder: DefaultTrackSelector.Parameters.Builder,
) {
    setTrackSelectionParameters(
        builder,
    )
}
