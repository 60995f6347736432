/*
 * Draws a watch teaser card in Compose. A movie or format teaser item is first mapped into
 * WatchTeaserData, then shown as an image, an optional label, a title and formatted metadata. The
 * public WatchVodTeaserWidget forwards to the private TeaserWidget, which wraps WatchTeaser in a
 * clickable Box. WatchTeaser can also be called directly with data that is already built. The
 * image URL and pixel size depend on whether the device is a tablet, with the size chosen by
 * getTeaserSize.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.ui.mobile.common.extensions.formatWatchMetadata
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx

/**
 * Maps the watch in info into WatchTeaserData and, when that mapping succeeds, shows it inside a
 * Box of the given width. The Box reports taps and long presses with the whole info object, not
 * the mapped data. A watch that is neither TeaserWidgetMovie nor TeaserWidgetFormat gives null, so
 * nothing is emitted for it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TeaserWidget(
    info: TeaserWidgetWatchWithMetaInfo,
    source: MutableInteractionSource,
    onClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(id = R.dimen.teaser_item_image_width),
    onLongClick: (TeaserWidgetWatchWithMetaInfo) -> Unit = {}
) {
    val watch = info.teaserWidgetWatch

    // Both branches keep only the first genre, and firstOrNull gives null for an empty list, hence
    // the cast to a nullable Genre. Formats also carry season type, season count and formatType.
    // Movies pass a null formatType to the metadata formatter.
    val watchTeaserData: WatchTeaserData? = when (watch) {
        is TeaserWidgetMovie -> {
            WatchTeaserData(
                id = watch.id,
                title = watch.title,
                metaData = WatchTeaserData.WatchMetadata.MovieMetadata(watch.genres.firstOrNull() as Genre?),
                label = watch.category,
                watchImage = watch.watchTeaserImages,
                hasAccess = info.hasAccessToMedia,
                formatType = null
            )
        }
        is TeaserWidgetFormat -> {
            WatchTeaserData(
                id = watch.id,
                title = watch.title,
                metaData = WatchTeaserData.WatchMetadata.FormatMetadata(
                    seasonType = watch.seasonType,
                    seasonCount = watch.seasonsCount,
                    genre = watch.genres.firstOrNull() as Genre?
                ),
                label = watch.category,
                watchImage = watch.watchTeaserImages,
                hasAccess = info.hasAccessToMedia,
                formatType = watch.formatType
            )
        }

        else -> null
    }

    watchTeaserData?.let {
        // With indication set to null, a press shows no visual feedback. The interaction source
        // passed in still receives the press interactions.
        Box(
            modifier = modifier
                .width(width = width)
                .combinedClickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { onClick.invoke(info) },
                    onLongClick = { onLongClick.invoke(info) }
                )
        ) {
            // The same width is applied to the Box and to the teaser image, so the clickable area
            // matches the image width.
            WatchTeaser(
                data = it,
                width = width
            )
        }
    }
}

/**
 * Lays out the card top-start in a column and handles no clicks itself. Callers that need taps
 * must wrap it, as TeaserWidget does.
 */
@Composable
fun WatchTeaser(
    data: WatchTeaserData,
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(id = R.dimen.teaser_item_image_width)
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isTablet is asked twice, and the same answer picks both the URL variant and the pixel
        // size from getTeaserSize. The premium label is hidden when the user already has access.
        TeaserImage(
            imageUrl = data.watchImage.getImageUrl(
                ComposeDeviceUtils.isTablet(),
                getTeaserSize(ComposeDeviceUtils.isTablet())
            ),
            hidePremiumLabel = data.hasAccess,
            imageWidth = width
        )
        // With an empty label, the label row and its top padding are skipped, so the title sits
        // right under the image.
        if (data.label.isNotEmpty()) RtlTextLabel(
            text = data.label,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.teaser_row_divider_margin_top)
            )
        )
        TeaserWidgetTitle(
            title = data.title,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes8))
        )
        // The current context is needed to resolve text for the metadata. The formatType is null
        // for movies.
        WidgetMetaDataScope.showMetaData(
            metaData = data.metaData.formatWatchMetadata(
                LocalContext.current,
                data.formatType
            )
        )
    }
}

/**
 * Public entry point that, unlike the private widget, requires the caller to give the width.
 */
@Composable
fun WatchVodTeaserWidget(
    info: TeaserWidgetWatchWithMetaInfo,
    source: MutableInteractionSource,
    width: Dp,
    onClick: (TeaserWidgetWatchWithMetaInfo) -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (TeaserWidgetWatchWithMetaInfo) -> Unit = {}
) = TeaserWidget(
    info = info,
    source = source,
    onClick = onClick,
    modifier = modifier,
    width = width,
    onLongClick = onLongClick
)

/**
 * Tablets use the widescreen ratio and phones the vertical one. Both use teaser_item_image_width
 * as the width base for the ratio. The function is composable so that the resources are resolved
 * during composition.
 */
@Composable
private fun getTeaserSize(isTablet: Boolean): ImageSizePx = if (isTablet)
    ImageDimenRatioWithBase(
        R.string.dimension_ratio_widescreen_standard,
        R.dimen.teaser_item_image_width,
        RatioBase.Width
    ).toImageSizePx()
else
    ImageDimenRatioWithBase(
        R.string.dimension_ratio_vertical,
        R.dimen.teaser_item_image_width,
        RatioBase.Width
    ).toImageSizePx()
