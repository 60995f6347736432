package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.extensions.teaserLabel
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.preview.previewFormatEpisodeTeaser
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.Breakpoints
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx

@Composable
internal fun FormatEpisodeTeaserComposable(
    teaser: TeaserWidgetFormatEpisode,
    hasAccess: Boolean,
    h: Dp?,
    onTeaserClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSecondaryClick: () -> Unit = {},
    highlighted: Boolean = false,
) {
    val isTablet = ComposeDeviceUtils.isTablet
    val imageSize = ImageDimenRatioWithBase(
        if (!highlighted && !isTablet) R.string.dimension_ratio_vertical else R.string.dimension_ratio_widescreen_standard,
        R.dimen.teaser_item_image_width,
        RatioBase.Width,
    ).toImageSizePx()
    // Remembered so the ripple's press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // A null h leaves the teaser sized by its content. A non-null h fixes the outer height and is
    // also passed to TeaserImage.
    val teaserModifier = if (h != null) {
        Modifier.height(h)
    } else {
        Modifier
    }

    val premiumIconSize = dimensionResource(id = R.dimen.premium_icon_size)
    val spacingS = dimensionResource(id = R.dimen.sizes2)
    val spacingM = dimensionResource(id = R.dimen.sizes8)

    Box(
        modifier = modifier.then(teaserModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the image area reacts to taps. The category, title and metadata below it are
            // not clickable. A long press runs onSecondaryClick instead of onTeaserClick.
            Box(
                modifier = Modifier
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onLongClick = { onSecondaryClick() },
                        onClick = { onTeaserClick() },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The first argument is true only for a non-highlighted teaser on a tablet.
                TeaserImage(
                    imageUrl = teaser.watchTeaserImages.getImageUrl(!highlighted && isTablet, imageSize),
                    hidePremiumLabel = hasAccess,
                    modifier = if (h != null) Modifier.height(h) else Modifier,
                    forceCompactRatio = !highlighted,
                )

                // Duration badge shown on top of the teaser image
                Row(
                    modifier = Modifier
                        .padding(spacingM)
                        .widthIn(min = premiumIconSize)
                        .clip(RtlShapes.small)
                        .background(RtlTheme.colors.specialAlwaysDarkOverlayHigh),
                    horizontalArrangement = Arrangement.spacedBy(spacingS),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Padding applied after size shrinks the glyph inside the icon box. The drawn
                    // area is premiumIconSize minus 2 × spacingS on each side.
                    Image(
                        painter = painterResource(R.drawable.ic_play_filled),
                        contentDescription = "play",
                        modifier = Modifier
                            .size(premiumIconSize)
                            .padding(spacingS),
                        colorFilter = ColorFilter.tint(RtlTheme.colors.specialAlwaysWhite),
                    )

                    // Resolved per composition, so the label style follows the breakpoint
                    // currently provided.
                    val typography = durationLabelTypography()
                    Text(
                        text = DateTimeUtils.formatDurationText(teaser.duration),
                        modifier = Modifier
                            .padding(end = dimensionResource(id = R.dimen.sizes6)),
                        color = RtlTheme.colors.specialAlwaysWhite,
                        style = typography,
                    )
                }
            }

            // With an empty category no label is emitted. The title then sits only spacingM below
            // the image.
            if (teaser.formatCategory.isNotEmpty()) {
                RtlTextLabel(
                    teaser.formatCategory,
                    Modifier.padding(top = dimensionResource(id = R.dimen.teaser_row_divider_margin_top)),
                )
            }

            TeaserWidgetTitle(
                teaser.title,
                Modifier.padding(top = spacingM),
            )

            WidgetMetaDataScope.showMetaData(teaser.teaserLabel(LocalContext.current))
        }
    }
}

/**
 * Adapter that wraps the callbacks so they receive the FormatEpisodeTeaserData. h is non-null
 * here, so this path always fixes the height.
 */
@Composable
internal fun FormatEpisodeTeaserComposable(
    teaser: FormatEpisodeTeaserData,
    h: Dp,
    onTeaserClick: (FormatEpisodeTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    onSecondaryClick: (FormatEpisodeTeaserData) -> Unit = {},
    highlighted: Boolean = false,
) {
    FormatEpisodeTeaserComposable(
        teaser = teaser.teaserWidget,
        hasAccess = teaser.hasAccess,
        h = h,
        onTeaserClick = {
            onTeaserClick(teaser)
        },
        modifier = modifier,
        onSecondaryClick = {
            onSecondaryClick(teaser)
        },
        highlighted = highlighted,
    )
}

/**
 * Phones and large tablets share the label style. Small tablets use caption and desktops use
 * bodyRegular. The order of sizes therefore does not rise with screen width.
 */
@Composable
private fun durationLabelTypography(): TextStyle {
    return with(DesignTokenBreakpoint) {
        localBreakpoint.current.breakpoint.pickByBreakpoint(
            xxs = LocalRtlTypography.current.label,
            sm = LocalRtlTypography.current.caption,
            lg = LocalRtlTypography.current.label,
            xl = LocalRtlTypography.current.bodyRegular,
        )
    }
}

@Composable
private fun FormatEpisodeTeaserComposablePreview(highlighted: Boolean) {
    RtlTheme {
        // durationLabelTypography reads localBreakpoint, so the preview has to provide a
        // breakpoint around the teaser.
        Breakpoints {
            val data = previewFormatEpisodeTeaser()
            FormatEpisodeTeaserComposable(
                teaser = data,
                h = 150.dp,
                onTeaserClick = {
                    // do nothing
                },
                highlighted = highlighted,
            )
        }
    }
}
