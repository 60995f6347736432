/*
 * Renders a fixed-width watch teaser as a vertical stack of a clickable image, an optional label,
 * a title and formatted metadata. A tap on the image calls onTeaserClick and a long press calls
 * onClick, both with the teaser; onClick does nothing unless the caller supplies it. The image URL
 * depends on orientation and on whether the device is a tablet.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.extensions.formatWatchMetadata
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WatchTeaserComposable(
    teaser: WatchTeaserData,
    size: Dp,
    onTeaserClick: (WatchTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (WatchTeaserData) -> Unit = {},
    isLandscape: Boolean = false,
) {
    val isTablet = ComposeDeviceUtils.isTablet()
    // The image is requested as vertical whenever isLandscape is false, and the widescreen flag
    // comes from its own tablet query.
    val imageSize = getTeaserSize(isVertical = !isLandscape, isWidescreen = ComposeDeviceUtils.isTablet())

    // remember keeps one interaction source across recompositions, so the ripple state stays tied
    // to the same image.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The caller's modifier is applied before the width, so every child lays out inside the given
    // size.
    Box(
        modifier = modifier.then(
            Modifier
                .width(size)
        )
    ) {
        Column(
            modifier = Modifier
        ) {
            // The first argument is true only for a tablet in portrait; landscape passes false on
            // any device. The image width matches the box width.
            TeaserImage(
                teaser.watchImage.getImageUrl(!isLandscape && isTablet, imageSize),
                teaser.hasAccess,
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        onLongClick = { onClick(teaser) },
                        indication = ripple(),
                        onClick = { onTeaserClick(teaser) }
                    ),
                imageWidth = size,
            )

            // An empty label skips both the text and its top padding, so the title sits directly
            // under the image.
            if (teaser.label.isNotEmpty()) {
                RtlTextLabel(
                    teaser.label,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.teaser_row_divider_margin_top)
                        )
                )
            }

            TeaserWidgetTitle(
                title = teaser.title,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes8))
            )

            val ctx = LocalContext.current
            // Formatting needs an Android context, which is read from the composition, plus the
            // teaser's own format type.
            val str = teaser.metaData.formatWatchMetadata(ctx, teaser.formatType)
            WidgetMetaDataScope.showMetaData(
                metaData = str,
            )
        }
    }
}
