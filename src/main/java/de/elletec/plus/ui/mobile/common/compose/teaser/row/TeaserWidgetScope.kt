/*
 * Bundles the inputs for drawing one teaser widget: the typed teaser, its width, an interaction
 * source, click and long-click callbacks that accept any TeaserWidget, and a modifier that
 * defaults to Modifier.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

class TeaserWidgetScope<T : TeaserWidget>(
    val teaser: T,
    val widgetWidth: Dp,
    val interactionSource: MutableInteractionSource,
    val onTeaserClick: (teaser: TeaserWidget) -> Unit,
    val onTeaserLongClick: (teaser: TeaserWidget) -> Unit,
    val modifier: Modifier = Modifier,
)
