/*
 * Holds a private lambda that draws a TeaserWidget from its TeaserWidgetScope receiver. It
 * forwards teaser, widgetWidth as width, the interaction source, the long-click and click
 * callbacks and the modifier unchanged.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.runtime.Composable

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidget

internal object ComposableSingletonsTeaserRowKt {
    private val teaserWidget: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit = {
        TeaserWidget(
            teaser = teaser,
            width = widgetWidth,
            interactionSource = interactionSource,
            onLongClick = onTeaserLongClick,
            onClick = onTeaserClick,
            modifier = modifier,
        )
    }
}
