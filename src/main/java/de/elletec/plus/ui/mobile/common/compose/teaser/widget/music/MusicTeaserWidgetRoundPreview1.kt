/*
 * Previews the round music teaser under a breakpoint given as a parameter, using a fake teaser
 * with its title replaced.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

@Preview
@Composable
internal fun MusicTeaserWidgetRoundPreview(breakpoint: LocalBreakpoint) {
    // Provides the passed breakpoint as localBreakpoint to everything composed inside this block.
    CompositionLocalProvider(
        localBreakpoint provides breakpoint
    ) {
        // The click is a no-op, and the long click keeps its default no-op.
        MusicTeaserWidgetRound(
            modifier = Modifier.padding(20.dp),
            teaser = fakeTeaserWidgetMusicRound.copy(title = "20.30 Uhr"),
            onTeaserClick = { }
        )
    }
}
