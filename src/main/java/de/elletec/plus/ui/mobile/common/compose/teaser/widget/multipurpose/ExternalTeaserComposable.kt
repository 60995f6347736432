/*
 * Lays out an external teaser as a column of fixed width: an image, then the title, then the
 * subtitle as metadata. The device's tablet check is read once for the image size and again to
 * pick the image URL. A tap on the image passes the teaser to the caller's callback.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.teaser.ExternalTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils

/**
 * Teaser view for external teasers.
 * Uses [TeaserImage] and a title element from [TeaserWidgetTitle].
 * Only the image of the teaser is clickable.
 *
 * @param teaser teaser to be displayed
 * @param width width of the teaser in dp
 * @param onTeaserClick callback called when the teaser is clicked
 */
@Composable
fun ExternalTeaserComposable(
    teaser: ExternalTeaserData,
    width: Float,
    onTeaserClick: (ExternalTeaserData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The teaser is always sized as horizontal. The tablet check here and in the image URL call
    // below must agree, so the URL matches the chosen size.
    val teaserSize = getTeaserSize(isVertical = false, isWidescreen = ComposeDeviceUtils.isTablet())

    // Remembered so the interaction state and its ripple outlast recomposition.
    val iS = remember { MutableInteractionSource() }

    // The same width bounds the whole teaser and sets the image width, so the image fills the
    // teaser.
    Box(modifier = modifier.width(width.dp), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TeaserImage(
                teaser.watchTeaserImages.getImageUrl(ComposeDeviceUtils.isTablet(), teaserSize),
                imageWidth = width.dp,
                modifier = Modifier.clickable(
                    interactionSource = iS,
                    indication = ripple(),
                    onClick = remember(teaser, onTeaserClick) {
                        { onTeaserClick(teaser) }
                    },
                ),
                hidePremiumLabel = false,
            )

            TeaserWidgetTitle(
                teaser.title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8)),
            )
            // The subtitle goes last, below the title.
            WidgetMetaDataScope.showMetaData(teaser.subtitle)
        }
    }
}
