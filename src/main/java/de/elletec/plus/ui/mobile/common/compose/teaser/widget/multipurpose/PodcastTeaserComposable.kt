/*
 * Renders a podcast teaser as a column as wide as imageSize, with a square thumbnail, then the
 * title, then formatted metadata. One interaction source is shared by two click handlers. The
 * column's handler draws no indication, and the image's handler draws a ripple. So a press on the
 * title or metadata also shows feedback on the image. Both handlers pass the same teaser to
 * onTeaserClick.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.extensions.formatPodcastMetadata
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * When fitHorizontalAlignment is true, the image box gets a vertical-ratio area and the square
 * image is pinned to its bottom centre; otherwise the box wraps the image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PodcastTeaserComposable(
    teaser: PodcastTeaserData,
    imageSize: Dp,
    onTeaserClick: (PodcastTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    fitHorizontalAlignment: Boolean = false,
) {
    // Shared so that a click anywhere on the teaser shows the ripple on the image only
    val interactionSource = remember { MutableInteractionSource() }

    // indication = null keeps the column from drawing its own effect over its whole area, leaving
    // feedback to the image's ripple through the shared source.
    Column(
        modifier = modifier
            .width(imageSize)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onTeaserClick(teaser) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = if (fitHorizontalAlignment) {
                // Width is set before aspectRatio, so height is derived as width divided by the
                // ratio; a parsed ratio of 0.5 at 100.dp width gives a 200.dp-tall box.
                Modifier
                    .width(imageSize)
                    .aspectRatio(parseAspectRatio(stringResource(R.string.dimension_ratio_vertical)))
            } else {
                // Without fitting, the box takes the image's own size.
                Modifier
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // Both ratio parameters receive the square resource, and the premium label is hidden
            // when the teaser reports access.
            TeaserImage(
                imageUrl = teaser.thumbnailUrl,
                hidePremiumLabel = teaser.hasAccess,
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                    ) { onTeaserClick(teaser) }
                    .align(Alignment.BottomCenter),
                imageWidth = imageSize,
                verticalRatioRes = R.string.dimension_ratio_square,
                widescreenRatioRes = R.string.dimension_ratio_square,
            )
        }
        TeaserWidgetTitle(
            title = teaser.title,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.sizes8))
                .width(imageSize),
        )
        // Null metadata becomes an empty string through orEmpty, so showMetaData is still called
        // and still laid out.
        WidgetMetaDataScope.showMetaData(
            metaData = teaser.metaData?.formatPodcastMetadata(LocalContext.current).orEmpty(),
            modifier = Modifier
                .padding(top = 2.dp)
                .width(imageSize),
        )
    }
}
