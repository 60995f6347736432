/*
 * Draws a static music teaser card in one of two layouts, chosen by the teaser's variant. The
 * IMAGE variant shows only the poster. Any other variant stacks a title box above a cropped
 * poster. In both layouts an outer Box and the poster carry combinedClickable modifiers that share
 * one MutableInteractionSource, so a tap calls onTeaserClick and a long press calls onImageClick
 * with the same teaser, while only the poster draws a ripple. The title's padding and text style
 * come from the breakpoint in the localBreakpoint composition local, and two previews render each
 * layout once per breakpoint.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import androidx.compose.foundation.shape.CornerBasedShape
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * Public entry point that only dispatches on the variant and forwards every argument unchanged.
 * The default interactionSource is remembered here, so the outer Box and the poster of the chosen
 * layout share one source unless the caller passes its own.
 */
@Composable
fun MusicTeaserWidgetStatic(
    teaser: TeaserWidgetMusicStatic,
    onTeaserClick: (TeaserWidgetMusicStatic) -> Unit,
    modifier: Modifier = Modifier,
    imageWidth: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    onImageClick: (TeaserWidgetMusicStatic) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only IMAGE selects the poster-only layout; STANDARD and every other variant value fall
    // through to the standard layout.
    if (teaser.variant == StaticTeaserVariant.IMAGE) {
        MusicTeaserWidgetStaticImage(teaser, onTeaserClick, modifier, imageWidth, onImageClick, interactionSource)
    } else {
        MusicTeaserWidgetStaticStandard(teaser, onTeaserClick, modifier, imageWidth, onImageClick, interactionSource)
    }
}

/**
 * Standard layout: an outer box of imageWidth at the vertical ratio, clipped to the large shape,
 * holding a column with the title box on top and the poster below, both at the reversed vertical
 * ratio.
 */
@Composable
private fun MusicTeaserWidgetStaticStandard(
    teaser: TeaserWidgetMusicStatic,
    onTeaserClick: (TeaserWidgetMusicStatic) -> Unit,
    modifier: Modifier = Modifier,
    imageWidth: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    onImageClick: (TeaserWidgetMusicStatic) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This holds a string resource ID, not a ratio. It is parsed where the title box is sized and
    // passed as both ratio resources of TeaserImage, so the title box and the poster use the same
    // ratio whichever resource TeaserImage reads.
    val standardTeaserAspectRatio = R.string.dimension_ratio_vertical_reversed
    // The outer box takes its height from this ratio and imageWidth. The column inside is clipped
    // to that box, so content taller than it is cut off by the clip.
    val aspectRatio = parseAspectRatio(stringResource(R.string.dimension_ratio_vertical))
    Box(
        modifier = modifier
            .width(imageWidth)
            .aspectRatio(aspectRatio)
            .clip(RtlShapes.large)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onImageClick.invoke(teaser) },
                onClick = { onTeaserClick.invoke(teaser) },
            ),
    ) {
        Column {
            // The title box has the same width as the card, and its height follows the reversed
            // ratio. It fills with the backgroundVariant colour behind the centred title.
            Box(
                modifier = Modifier
                    .width(imageWidth)
                    .aspectRatio(parseAspectRatio(stringResource(standardTeaserAspectRatio)))
                    .background(RtlTheme.colors.backgroundVariant),
            ) {
                // Long titles wrap to at most three lines and end in an ellipsis. Padding and
                // style change with the breakpoint, so at MD the label gets sizes4 padding and the
                // body style.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(getLabelPadding())
                        .setTagAndId("tvTitle"),
                    text = teaser.title,
                    overflow = TextOverflow.Ellipsis,
                    style = getLabelTextStyle(),
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
            }
            // A null thumbnailUrl or null medium URL becomes an empty string here, so the image is
            // always given a non-null URL. fillMaxWidth fills the column, which is imageWidth
            // wide.
            TeaserImage(
                imageUrl = teaser.thumbnailUrl?.medium ?: "",
                true,
                modifier = Modifier
                    .setTagAndId("ivPoster")
                    .fillMaxWidth()
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onLongClick = { onImageClick.invoke(teaser) },
                        onClick = { onTeaserClick.invoke(teaser) },
                    ),
                imageWidth = imageWidth,
                verticalRatioRes = standardTeaserAspectRatio,
                widescreenRatioRes = standardTeaserAspectRatio,
                contentScale = ContentScale.Crop,
                // Only the bottom corners stay rounded, the title box sits on top of the image.
                shape = (RtlShapes.large as CornerBasedShape).copy(
                    topStart = CornerSize(0.dp),
                    topEnd = CornerSize(0.dp),
                ),
            )
        }
    }
}

/**
 * Poster-only layout with no title and no clip on the outer box. The outer box sets only the
 * width, so the height comes from TeaserImage using the vertical ratio resource, with the image
 * scaled by FillHeight.
 */
@Composable
private fun MusicTeaserWidgetStaticImage(
    teaser: TeaserWidgetMusicStatic,
    onTeaserClick: (TeaserWidgetMusicStatic) -> Unit,
    modifier: Modifier = Modifier,
    imageWidth: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    onImageClick: (TeaserWidgetMusicStatic) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Box(
        modifier = modifier
            .width(imageWidth)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onImageClick.invoke(teaser) },
                onClick = { onTeaserClick.invoke(teaser) },
            ),
    ) {
        TeaserImage(
            imageUrl = teaser.thumbnailUrl?.medium ?: "",
            true,
            modifier = Modifier
                .setTagAndId("ivPoster")
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    onLongClick = { onImageClick.invoke(teaser) },
                    onClick = { onTeaserClick.invoke(teaser) },
                ),
            imageWidth = imageWidth,
            verticalRatioRes = R.string.dimension_ratio_vertical,
            widescreenRatioRes = R.string.dimension_ratio_vertical,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * The when is an expression with no else branch, so every breakpoint must be listed. A new
 * breakpoint value stops this from compiling until it is placed in a group.
 */
@Composable
private fun getLabelPadding(): Dp {
    // The two smallest and two largest breakpoints get the larger sizes8 padding, and SM, MD and
    // LG get sizes4. For example, XS gives sizes8 and LG gives sizes4.
    return when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.XL,
        DesignTokenBreakpoint.XXL,
        -> dimensionResource(R.dimen.sizes8)

        DesignTokenBreakpoint.SM,
        DesignTokenBreakpoint.MD,
        DesignTokenBreakpoint.LG,
        -> dimensionResource(R.dimen.sizes4)
    }
}

@Composable
private fun getLabelTextStyle(): TextStyle {
    // The style groups differ from the padding groups. XXS, XS, XL and XXL use titleSmall, SM
    // alone uses caption, and MD and LG use body. This is also an exhaustive when with no else
    // branch.
    return when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.XL,
        DesignTokenBreakpoint.XXL,
        -> LocalRtlTypography.current.titleSmall

        DesignTokenBreakpoint.SM,
        -> LocalRtlTypography.current.caption

        DesignTokenBreakpoint.MD,
        DesignTokenBreakpoint.LG,
        -> LocalRtlTypography.current.body
    }
}

/**
 * Renders the standard layout for each breakpoint that BreakpointPreviewProvider supplies. It
 * calls the private layout directly, so the variant dispatch is skipped, and the STANDARD variant
 * in the sample data does not affect which layout draws.
 */
@Preview(device = "spec:parent=pixel_3a,orientation=portrait")
@Composable
private fun MusicTeaserWidgetStaticImageTextPreview(
    @PreviewParameter(BreakpointPreviewProvider::class) breakpoint: LocalBreakpoint,
) {
    RtlTheme {
        // Providing the breakpoint here is what lets getLabelPadding and getLabelTextStyle change
        // between the preview instances.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            MusicTeaserWidgetStaticStandard(
                modifier = Modifier
                    .background(color = RtlTheme.colors.background)
                    .padding(
                        horizontal = dimensionResource(R.dimen.page_margin_horizontal),
                    ),
                teaser = TeaserWidgetMusicStatic(
                    universalLink = "",
                    trackingData = null,
                    thumbnailUrl = MusicPictures(
                        small = "",
                        medium = "https://static-content.example/images/poster.jpeg",
                        large = "",
                    ),
                    title = "Lifestyle mit totaler Reizüberflutung",
                    variant = StaticTeaserVariant.STANDARD,
                ),
                onTeaserClick = {},
            )
        }
    }
}

/**
 * Renders the poster-only layout with the same sample teaser under each supplied breakpoint. The
 * breakpoint changes nothing visible here, because this layout has no label.
 */
@Preview(device = "spec:parent=pixel_3a,orientation=portrait")
@Composable
private fun MusicTeaserWidgetStaticImagePreview(
    @PreviewParameter(BreakpointPreviewProvider::class) breakpoint: LocalBreakpoint,
) {
    RtlTheme {
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            // Only onTeaserClick is passed, so onImageClick and interactionSource fall back to
            // their defaults: a no-op long press and a freshly remembered source.
            MusicTeaserWidgetStaticImage(
                modifier = Modifier
                    .background(color = RtlTheme.colors.background)
                    .padding(
                        horizontal = dimensionResource(R.dimen.page_margin_horizontal),
                    ),
                teaser = TeaserWidgetMusicStatic(
                    universalLink = "",
                    trackingData = null,
                    thumbnailUrl = MusicPictures(
                        small = "",
                        medium = "https://static-content.example/images/poster.jpeg",
                        large = "",
                    ),
                    title = "Lifestyle mit totaler Reizüberflutung",
                    variant = StaticTeaserVariant.IMAGE,
                ),
                onTeaserClick = {},
            )
        }
    }
}
