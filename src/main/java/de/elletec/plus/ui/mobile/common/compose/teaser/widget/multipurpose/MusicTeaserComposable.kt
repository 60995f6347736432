/*
 * Lays out one music teaser as an image with its title and a metadata line stacked below it, all
 * within a fixed dp width. Whether the metadata is artist metadata decides the image shape and the
 * text alignment. Only the image handles clicks, using one remembered interaction source for the
 * ripple.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.extensions.formatMusicMetadata
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * Draws a music teaser inside a box imageWidth wide. Artist teasers get a circular image and
 * centred title and metadata. A tap on the image calls onTeaserClick and a long press calls
 * onImageClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MusicTeaserComposable(
    teaser: MusicTeaserData,
    onTeaserClick: (item: MusicTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    isVertical: Boolean = false,
    imageWidth: Float = dimensionResource(id = R.dimen.teaser_item_image_width).value,
    onImageClick: (item: MusicTeaserData) -> Unit = {},

) {
    // Computed once and reused for column alignment, the image clip and both text alignments, so
    // all four switch together; null metaData counts as not an artist.
    val isArtistTeaser =
        teaser.metaData is MusicTeaserData.MusicMetadata.MPArtistMetadata
    // Kept across recompositions and passed to the image's combinedClickable, which draws its
    // ripple from it.
    val source = remember { MutableInteractionSource() }

    // imageWidth arrives as a plain Float taken from a Dp's value and becomes dp again here, e.g.
    // a 120dp dimen gives 120f and then 120.dp.
    Box(modifier = modifier.width(imageWidth.dp)) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isArtistTeaser) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            // Only in vertical mode does this wrapper get a fixed width and an aspect ratio parsed
            // from the dimension_ratio_vertical string; otherwise it adds no size of its own.
            Box(
                modifier = if (isVertical)
                    Modifier.width(imageWidth.dp)
                        .aspectRatio(parseAspectRatio(stringResource(id = R.string.dimension_ratio_vertical))) else
                        Modifier,
            ) {

                // A missing thumbnail or medium URL falls back to an empty string. The clip comes
                // before combinedClickable, so for artists the touch ripple stays inside the
                // circle. Both ratio resources receive the square ratio.
                TeaserImage(
                    imageUrl = teaser.thumbnailUrl?.medium ?: "",
                    hidePremiumLabel = teaser.hasAccess,
                    modifier = Modifier
                        .then(
                            if (isArtistTeaser) Modifier.clip(CircleShape) else Modifier,
                        )
                        .combinedClickable(
                            interactionSource = source,
                            indication = ripple(),
                            onClick = { onTeaserClick(teaser) },
                            onLongClick = { onImageClick(teaser) },
                        )
                        .align(Alignment.BottomCenter),
                    imageWidth = imageWidth.dp,
                    verticalRatioRes = R.string.dimension_ratio_square,
                    widescreenRatioRes = R.string.dimension_ratio_square,
                )

            }

            // Non-artist teasers pass null alignment, leaving the title component's default.
            TeaserWidgetTitle(
                teaser.title,
                Modifier.padding(top = dimensionResource(id = R.dimen.sizes8)),
                align = if (isArtistTeaser) TextAlign.Center else null
            )
            // Missing metadata becomes an empty string rather than skipping the call.
            WidgetMetaDataScope.showMetaData(
                teaser.metaData?.formatMusicMetadata(
                    LocalContext.current,
                ) ?: "",
                Modifier.padding(top = dimensionResource(id = R.dimen.sizes2)),
                align = if (isArtistTeaser) TextAlign.Center else null
            )

        }
    }

}
