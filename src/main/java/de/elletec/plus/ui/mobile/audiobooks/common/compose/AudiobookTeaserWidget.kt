/*
 * Renders an audiobook teaser as a fixed-width column: a square, clickable cover image with an
 * optional play icon over it, an optional credit label, the title, and one metadata line that
 * holds the subtitle. Both the click and the long-click callbacks get back the same teaser object.
 * By default the interaction source is remembered inside the composition, so the ripple state for
 * this widget persists across recompositions. Callers can pass their own source to observe or
 * share the press state.
 */
package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AudiobookTeaserWidget(
    teaser: AudiobookTeaserWidget,
    size: Dp,
    onTeaserLongClick: (AudiobookTeaserWidget) -> Unit,
    onTeaserClick: (AudiobookTeaserWidget) -> Unit,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The width here sets the width of the whole column. The same size is also passed as
    // imageWidth, so the cover spans the full widget width.
    Box(
        modifier = modifier.width(size)
    ) {
        Column {
            // This inner Box lets the play icon overlay the image instead of being stacked below
            // it in the Column.
            Box {
                // A null image URL is turned into an empty string. Both ratio arguments use the
                // same square ratio resource. The premium label is hidden exactly when
                // isPremiumLabelVisible is false. Only the image is clickable, so taps on the
                // title or the labels do nothing.
                TeaserImage(
                    imageUrl = teaser.teaserImageUrl ?: "",
                    hidePremiumLabel = !teaser.lockState.isPremiumLabelVisible,
                    modifier = Modifier.combinedClickable(
                        interactionSource = source,
                        indication = ripple(bounded = true),
                        onLongClick = { onTeaserLongClick(teaser) },
                        onClick = { onTeaserClick(teaser) },
                    ),
                    imageWidth = size,
                    verticalRatioRes = R.string.dimension_ratio_square,
                    widescreenRatioRes = R.string.dimension_ratio_square,
                )
                // The icon is drawn after the image inside the Box, so it sits on top of it. It is
                // anchored bottom-start with sizes8 padding, which means bottom-left in LTR
                // layouts and bottom-right in RTL layouts.
                if (teaser.showPlayIcon) {
                    PlayIcon(
                        modifier = Modifier
                            .align(alignment = Alignment.BottomStart)
                            .padding(dimensionResource(id = R.dimen.sizes8)),
                    )
                }
            }
            // The credit label appears only when the lock state carries a string resource id. When
            // that id is null, the label is skipped and the title follows the image directly.
            teaser.lockState.creditLabelId?.let { labelId ->
                RtlTextLabel(
                    text = stringResource(id = labelId),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes8)),
                )
            }
            TeaserWidgetTitle(
                title = teaser.title,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes8)),
            )
            // The subtitle is wrapped in a one-element list. Its sizes2 top padding keeps it
            // closer to the title than the sizes8 gaps above.
            WidgetMetaDataScope.showMetaDataList(
                metaDataList = WidgetMetaDataScope.MetaDataList(
                    items = listOf(teaser.subTitle)
                ),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sizes2)),
            )
        }
    }
}

@Composable
private fun PlayIcon(
    modifier: Modifier = Modifier,
) {
    // The contentDescription is null, so accessibility services skip this decorative icon. Its
    // size comes from teaser_item_play_button_size, and the caller's modifier handles positioning.
    Image(
        painter = painterResource(id = R.drawable.ic_play_filled_always_white),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(id = R.dimen.teaser_item_play_button_size))
    )
}
