/*
 * Draws a live TV program teaser as a column of image, live-state label, title and metadata line
 * inside a box set from the given width. The image and the label both call onClick with the same
 * teaser and share one interaction source. The label's state is worked out from the program start
 * and end in the metadata, and the metadata line is built with the current context.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserImage
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamic
import de.elletec.plus.ui.mobile.common.extensions.formatLiveTvMetadata
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData

/**
 * The size(width) modifier sets both the width and the height of the box to width, so the column
 * gets square bounds.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LiveTvProgramTeaserComposable(
    teaser: LiveTvProgramTeaserData,
    width: Dp,
    modifier: Modifier = Modifier,
    onClick: (LiveTvProgramTeaserData) -> Unit = { },
) {
    // Shared between the image and the live label so both react to the same press
    val interactionSource = remember { MutableInteractionSource() }
    // Passed only to the image, so a press on the label shows its ripple on the image.
    val indication = ripple()
    Box(modifier = modifier.size(width)) {
        Column {
            TeaserImage(
                teaser.imageUrl,
                teaser.hasAccess,
                modifier = Modifier.combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onClick.invoke(teaser) },
                ),
                imageWidth = width,
            )
            // With indication = null the label draws no ripple of its own; its presses reach the
            // image's ripple through the shared interaction source.
            RtlLabelLiveDynamic(
                broadcastState = BroadcastState.stateAtZoned(start = teaser.metaData.programStart, end = teaser.metaData.programEnd),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.sizes8))
                    .clickable(onClick = { onClick.invoke(teaser) }, indication = null, interactionSource = interactionSource),
            )
            TeaserWidgetTitle(
                title = teaser.title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sizes8)),
            )

            // The metadata is turned into display text with the current context before it is
            // handed to WidgetMetaDataScope.showMetaData.
            WidgetMetaDataScope.showMetaData(teaser.metaData.formatLiveTvMetadata(LocalContext.current))
        }
    }
}
