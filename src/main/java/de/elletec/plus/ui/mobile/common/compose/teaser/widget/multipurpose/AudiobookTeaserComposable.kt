/*
 * Renders an audiobook teaser as a fixed-width column: a clickable cover image, an optional credit
 * label, the title and formatted metadata. Taps and long presses both hand the whole teaser back
 * to the caller. With hasVerticalRatio, the image is centred in a box sized by the vertical ratio
 * resource, while the image itself always uses the square ratio.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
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
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.extensions.formatAudiobookMetadata
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * The opt-in covers combinedClickable, which handles the long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AudiobookTeaserComposable(
    teaser: AudiobookTeaserData,
    width: Dp,
    onTeaserLongClick: (AudiobookTeaserData) -> Unit,
    onTeaserClick: (AudiobookTeaserData) -> Unit,
    modifier: Modifier = Modifier,
    hasVerticalRatio: Boolean = false,
) {
    // Remembered so the same source survives recomposition; combinedClickable and the ripple
    // indication share it for press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The width argument is applied after the caller's modifier, so every child is laid out within
    // that width.
    Box(modifier = modifier.width(width)) {
        Column {
            // With hasVerticalRatio, the box takes the full width and a height from the vertical
            // ratio. Otherwise it only wraps the image.
            Box(
                modifier =
                    if (hasVerticalRatio) {
                        Modifier
                            .width(width)
                            .aspectRatio(parseAspectRatio(stringResource(R.string.dimension_ratio_vertical)))
                    } else Modifier,
            ) {
                // Both ratio resources are square, so the image is square whichever one
                // TeaserImage picks. A null URL is passed on as an empty string. Only the image
                // reacts to clicks, not the title or metadata.
                TeaserImage(
                    imageUrl = teaser.teaserImageUrl.orEmpty(),
                    hidePremiumLabel = !teaser.lockState.isPremiumLabelVisible,
                    modifier = Modifier
                        .combinedClickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            onLongClick = { onTeaserLongClick(teaser) },
                            onClick = { onTeaserClick(teaser) },
                        )
                        .align(Alignment.Center),
                    imageWidth = width,
                    verticalRatioRes = R.string.dimension_ratio_square,
                    widescreenRatioRes = R.string.dimension_ratio_square,
                )
            }

            // Drawn only when lockState supplies a string resource id; otherwise the title follows
            // the image directly.
            teaser.lockState.creditLabelId?.let { msg ->
                RtlTextLabel(
                    text = stringResource(id = msg),
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8)),
                )
            }

            TeaserWidgetTitle(
                title = teaser.title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8)),
            )

            // The metadata is formatted with the current Context, and its top padding uses sizes2
            // where the title and credit label use sizes8.
            WidgetMetaDataScope.showMetaData(
                metaData = teaser.metaData.formatAudiobookMetadata(LocalContext.current),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes2)),
            )
        }
    }
}
