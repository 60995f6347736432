/*
 * Wraps the Compose live-TV station teaser in a classic Android View so view-based layouts can
 * host it. Callers configure it through three properties. Each property is Compose state, so
 * assigning one after the view is attached recomposes Content with the new value. Content applies
 * RtlTheme, resolves a breakpoint and provides it before drawing the widget.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * Initial value of teaser, used until a caller assigns one; its last five positional arguments are
 * null.
 */
private val defaultStation: TeaserWidgetLiveTv.Station = TeaserWidgetLiveTv.Station(
    id = "",
    mediaType = MediaType.LIVE_STREAM,
    tier = MediaTier.NOT_AVAILABLE,
    contentType = ContentType.UNKNOWN,
    stationName = "",
    null,
    null,
    null,
    null,
    null,
)

@Suppress("unused")
class LiveTvStationTeaserWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var teaser: TeaserWidgetLiveTv by mutableStateOf<TeaserWidgetLiveTv>(defaultStation)

    // Passed on as hideLabel, so true hides the widget's label.
    var hasAccessToMedia: Boolean by mutableStateOf(false)

    // Defaults to a lambda that does nothing, so clicks are ignored until a handler is set.
    var onTeaserClick: () -> Unit by mutableStateOf({ /* No-Op */ })

    @Composable
    override fun Content() {
        RtlTheme {
            // Resolved from the current Context on every composition and provided through
            // localBreakpoint, so nested composables read it without a parameter.
            val breakpoint = resolveBreakpoint(LocalContext.current)
            CompositionLocalProvider(localBreakpoint provides breakpoint) {
                LiveTvStationTeaserWidget(
                    teaser = teaser,
                    hideLabel = hasAccessToMedia,
                    onClick = onTeaserClick,
                )
            }
        }
    }
}
