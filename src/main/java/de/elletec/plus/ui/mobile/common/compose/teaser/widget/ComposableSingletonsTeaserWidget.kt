/*
 * Holds one composable lambda that renders a single teaser widget item from sample row data. It
 * wires in a remembered interaction source, an image width read from a dimension resource, and two
 * empty callbacks.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.ui.common.compose.preview.createLiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.R

object ComposableSingletonsTeaserWidget {
    /**
     * first() throws if the sample row created here has no widgets.
     */
    private val teaserWidgetItem: @Composable () -> Unit = {
        val interactionSource = remember { MutableInteractionSource() }
        val widget: TeaserWidget = createLiveEventTeaserRow().widgets.first()
        val imageWidth = dimensionResource(R.dimen.teaser_item_image_width)
        TeaserWidgetItem(widget, imageWidth, interactionSource, {}, {})
    }
}
