/*
 * Provides sample content for a single SpotlightItem with long repeated text, two metadata labels
 * and an empty image URL. It also provides a wrapper that renders that item with a breakpoint
 * resolved from the current Context.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

object SpotlightItemComposables {
    val itemContent = @Composable {
        SpotlightItem(
            SpotlightType(
                "Test, Test, Test, Test," +
                    "Test, Test, Test, Test," +
                    " Test, Test, Test, Test",
                WidgetMetaDataScope.MetaDataList(listOf("meta", "data")),
                "",
            ),
        )
    }

    val breakpointContent = @Composable {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        // Providing the breakpoint here makes itemContent render under the one resolved for this
        // Context.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            itemContent()
        }
    }
}
