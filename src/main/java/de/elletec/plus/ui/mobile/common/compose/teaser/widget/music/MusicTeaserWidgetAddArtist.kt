/*
 * Draws an "add artist" tile for music teaser rows: a tinted plus icon on a rounded background,
 * with the teaser's title centered below it. The outer box and the icon box both send taps to
 * onTeaserClick and long presses to onSecondaryClick. They share one interaction source, so the
 * ripple on the icon box also reacts to presses on the title area. The preview function supplies a
 * breakpoint through a composition local before drawing the tile with sample data.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * The width parameter sizes both the outer box and the image, so the tile and its icon area always
 * share one width.
 */
@Suppress("MagicNumber")
@Composable
fun MusicTeaserWidgetAddArtist(
    teaser: TeaserAddArtistWidget,
    onTeaserClick: (TeaserAddArtistWidget) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    onSecondaryClick: (TeaserAddArtistWidget) -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This clickable has no indication of its own; its presses go into the shared interaction
    // source, which makes the inner box's ripple light up when the title is pressed.
    Box(
        modifier =
            modifier
                .width(width)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = { onSecondaryClick(teaser) },
                    onClick = { onTeaserClick(teaser) },
                ),
    ) {
        Column {
            // Clip comes before background and clickable, so both the fill and the ripple stay
            // inside the rounded shape. This inner clickable takes taps on the icon area, which
            // leaves the outer one handling only the title region.
            Box(
                modifier =
                    Modifier
                        .clip(RtlShapes.medium)
                        .background(colorResource(id = R.color.uiMediumContrast))
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            onLongClick = { onSecondaryClick(teaser) },
                            onClick = { onTeaserClick(teaser) },
                        ),
            ) {
                // Width is set first, aspectRatio then derives the height from the parsed ratio
                // string, and padding is applied inside that size, so the icon shrinks while the
                // background keeps its full size. The content description is null because the
                // title below already supplies the text.
                Image(
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .width(width)
                            .aspectRatio(parseAspectRatio(stringResource(id = R.string.dimension_ratio_square)))
                            .padding(dimensionResource(R.dimen.add_artist_content_padding))
                            .setTagAndId("ivPoster"),
                    colorFilter =
                        ColorFilter.tint(
                            colorResource(id = R.color.onBackgroundHighlightHighEmphasis),
                        ),
                )
            }
            // The title is centered within the column, and its top padding separates it from the
            // icon box.
            TeaserWidgetTitle(
                title = teaser.title,
                align = TextAlign.Center,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = dimensionResource(id = R.dimen.sizes8))
                        .setTagAndId("tvTitle"),
            )
        }
    }
}

@Composable
private fun MusicTeaserWidgetAddArtistPreview(breakpoint: LocalBreakpoint) {
    // Composables under this provider that read localBreakpoint get the passed breakpoint rather
    // than the default one.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // Only the title and the tap callback are set here; the width, modifier, long-press
        // handler and interaction source keep their defaults.
        MusicTeaserWidgetAddArtist(
            teaser =
                TeaserAddArtistWidget(
                    title = "Musiker hinzufügen",
                ),
            onTeaserClick = {},
        )
    }
}
