/*
 * Shows one audiobook teaser inside Breakpoints, built from fixed sample values and drawn at a
 * width of 240 dp, with no real data or actions behind it.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints

// File: ComposableSingletonsAudiobookTeaserWidget
val breakpointsLambda: @Composable () -> Unit = {
    Breakpoints {
        // The sample uses DETAIL_PAGE as the target and the PrhUnlocked lock state, and the three
        // null arguments leave those fields unset.
        val widget = AudiobookTeaserWidget(
            "",
            "Title",
            "Subtitle",
            null,
            null,
            AudiobookTarget.DETAIL_PAGE,
            true,
            AudiobookTeaserWidget.LockState.PrhUnlocked,
            null
        )

        // Both click callbacks are empty, so taps and long taps do nothing, and no modifier is
        // passed.
        AudiobookTeaserWidget(
            widget,
            240.dp,
            {},
            {}
        )
    }
}
