/*
 * Holds composable lambdas that render widget metadata lists, once plain and once with a pending
 * download state. Each of the two is also wrapped to run under an extra-small breakpoint. The
 * wrappers pass the public lambdas as their content, so the breakpoint provided through the
 * composition local is the only thing that changes between the two renderings.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

object ComposableSingletonsWidgetMetaDataScope {
    val metaData: @Composable () -> Unit = {
        WidgetMetaDataScope.MetaData(
            WidgetMetaDataScope.MetaDataList(listOf("Film", "1 Std. 10 min.", "More", "Tags"))
        )
    }

    private val metaDataExtraSmall: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS),
            content = metaData
        )
    }

    /**
     * Passes a two-entry metadata list together with the PendingDownload state to the
     * download-aware variant.
     */
    val metaDataWithDownload: @Composable () -> Unit = {
        WidgetMetaDataScope.MetaDataWithDownload(
            WidgetMetaDataScope.MetaDataList(listOf("H\u00f6rbuch", "3 Tage 12 Std. 55 Min.  25 Sek.")),
            TeaserWidgetDownloadState.PendingDownload
        )
    }

    private val metaDataWithDownloadExtraSmall: @Composable () -> Unit = {
        CompositionLocalProvider(
            localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS),
            content = metaDataWithDownload
        )
    }
}
