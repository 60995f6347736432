package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.common.teaser.TeaserData

/**
 * Class that holds all data that are present in the scope of widgets in teaserrows
 *
 * @param teaser a reference to the teaser data that will be used in the widget
 * @param widgetWidth the width of the widget element
 * @param interactionSource interaction source of the teaser
 * @param modifier modifier objects for this widget
 */
class MPTeaserWidgetScope<T : TeaserData>(
    val teaser: TeaserData,
    val widgetWidth: Dp,
    val interactionSource: MutableInteractionSource,
    val onTeaserClick: (T) -> Unit,
    val onTeaserLongClick: (T) -> Unit,
    val modifier: Modifier = Modifier
)
