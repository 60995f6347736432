package de.elletec.plus.ui.mobile.common.recycler.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreen
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

// Error screen shown when music content is geo-blocked, themed and with the breakpoint resolved from the context.
internal val geoBlockingErrorContent: @Composable () -> Unit = {
    RtlTheme {
        // The breakpoint is resolved from the current context on each composition, and only
        // composables inside this block read it through localBreakpoint.
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current)
        ) {
            // Placed inside the provider so the error screen lays out for the resolved breakpoint.
            ErrorScreen(
                title = stringResource(R.string.music_error_title_geoblockig),
                subtitle = stringResource(R.string.music_error_subtitle_geoblocking),
                imageRes = R.drawable.graphic_empty_geo_music
            )
        }
    }
}
