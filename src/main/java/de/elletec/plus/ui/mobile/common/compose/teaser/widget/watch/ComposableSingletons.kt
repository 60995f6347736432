/*
 * Builds preview content that wraps the watch teaser widget in a composition local, so the widget
 * and its children read the XS breakpoint instead of the ambient one, and feeds it sample watch
 * data with empty click handlers.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.ui.common.compose.preview.createWatchWithMetaInfo
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint

// Preview content: a watch teaser widget rendered at the XS breakpoint.
internal val watchTeaserWidgetPreviewContent: @Composable () -> Unit = {
  val interactionSource = remember { MutableInteractionSource() }
  CompositionLocalProvider(localBreakpoint provides LocalBreakpoint(DesignTokenBreakpoint.XS)) {
    // The image width resource is passed as a raw Float, and the remembered interaction source
    // keeps one instance across recompositions.
    WatchTeaserWidget(
      createWatchWithMetaInfo(),
      interactionSource,
      dimensionResource(R.dimen.teaser_item_image_width).value,
      { },
      onTeaserLongClick = { },
    )
  }
}
