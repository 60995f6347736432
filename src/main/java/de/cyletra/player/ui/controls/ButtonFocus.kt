/*
 * Picks skip icons for the rewind and fast-forward buttons from the configured skip size, then
 * applies focus handling to both buttons.
 */
package de.cyletra.player.ui.controls

import cbc.player.ui.R
import de.cyletra.vp2gen.config.model.SkipSize

internal fun CBCPlayerControls.setupButtonFocus(skipSize: SkipSize) {
    val rewindBtn = getRewindButtonOf()
    val fastForwardBtn = getFastForwardButtonOf()

    // skipSeconds is truncated to an integer, and any value other than exactly 10 or 20 (for
    // example 15 or 45) gets the 30-second icons.
    when (skipSize.skipSeconds.toInt()) {
        10 -> {
            rewindBtn?.setImageResource(R.drawable.ic_10_seconds_back)
            fastForwardBtn?.setImageResource(R.drawable.ic_10_sec_forward)
        }

        20 -> {
            rewindBtn?.setImageResource(R.drawable.ic_20_seconds_back)
            fastForwardBtn?.setImageResource(R.drawable.ic_20_sec_forward)
        }

        else -> {
            rewindBtn?.setImageResource(R.drawable.ic_30_seconds_back)
            fastForwardBtn?.setImageResource(R.drawable.ic_30_sec_forward)
        }
    }

    // Either button may be null; the icon calls above skip a null button, but it is still passed
    // on here.
    applyButtonFocusOf(fastForwardBtn)
    applyButtonFocusOf(rewindBtn)
}
