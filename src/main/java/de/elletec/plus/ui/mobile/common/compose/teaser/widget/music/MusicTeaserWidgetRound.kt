/*
 * Renders a music teaser as a fixed-width column with a circular, square-ratio poster, a centered
 * title and an optional metadata line. The outer box and the poster are both combinedClickable and
 * share one interaction source. Each forwards click and long click with the same teaser to the
 * caller's callbacks. The box draws no indication of its own, and the poster carries the ripple.
 * The file-level opt-in covers the experimental marking on combinedClickable.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.elletec.plus.ui.mobile.common.compose.teaser.widget.music

import androidx.compose.foundation.combinedClickable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.common.extensions.getMetaDataStrings
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope

/**
 * A caller can pass its own interaction source to observe presses; otherwise one is remembered per
 * composition. Width sets both the box width and the poster's maximum width.
 */
@Composable
fun MusicTeaserWidgetRound(
    teaser: TeaserWidgetMusicRound,
    onTeaserClick: (TeaserWidgetMusicRound) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = dimensionResource(R.dimen.teaser_item_image_width),
    onTeaserLongClick: (TeaserWidgetMusicRound) -> Unit = { },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The caller's modifier comes before width, so any padding it adds lies outside the fixed
    // width. With Modifier.padding(20.dp), as in the preview, the box is width plus 40 dp across.
    // Taps on the poster are taken by the poster's own clickable. Taps on the title or metadata
    // area reach this box's handler, which calls the same callbacks without visual feedback.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .setTagAndId("clItemSquare")
            .width(width)
            .combinedClickable(
                indication = null,
                interactionSource = interactionSource,
                onLongClick = { onTeaserLongClick(teaser) },
                onClick = { onTeaserClick(teaser) },
            )
    ) {
        // A missing thumbnail sends an empty URL to TeaserImage. The premium label is hidden for
        // non-premium teasers. The ripple radius of width / 2 matches the circle's radius. The
        // title overrides the column's start alignment and is centered. Metadata drops nulls and
        // blank strings, so ["Pop", "", null] becomes ["Pop"]. If nothing remains, no metadata
        // list and no top padding are composed.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //PosterImage
            TeaserImage(
                imageUrl = teaser.thumbnailUrl?.medium ?: "",
                hidePremiumLabel = !teaser.isPremium,
                modifier = Modifier.setTagAndId("ivPoster").combinedClickable(
                    indication = ripple(bounded = true, radius = width / 2),
                    interactionSource = interactionSource,
                    onLongClick = { onTeaserLongClick(teaser) },
                    onClick = { onTeaserClick(teaser) }
                ),
                imageWidth = width,
                verticalRatioRes = R.string.dimension_ratio_square,
                widescreenRatioRes = R.string.dimension_ratio_square,
                shape = CircleShape,
            )

            //Title
            TeaserWidgetTitle(
                title = teaser.title,
                align = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(R.dimen.music_teaser_item_margin_headline))
                    .setTagAndId("tvTitle")
            )

            //MetaData
            teaser.getMetaDataStrings(LocalContext.current).filterNotNull().filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.let { metaData ->
                WidgetMetaDataScope.showMetaDataList(
                    WidgetMetaDataScope.MetaDataList(
                        metaData
                    ), modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes2)),
                )
            }
        }
    }
}
