/*
 * Renders one "continue listening" podcast episode as a vertical stack on the theme background: a
 * square thumbnail with a play icon and an optional lock overlay, a rounded progress bar, the
 * title, and one remaining-time metadata line. The caller passes the lock state and the playback
 * progress separately from the teaser entity. Only the thumbnail responds to taps, and a tap hands
 * the whole teaser back to onTeaserClick. A breakpoint is provided locally before any child reads
 * it.
 */
package de.elletec.plus.ui.mobile.podcastscommon.compose.continuelistening

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.ui.common.utils.TimeUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.ScalableTeaserImageWithLockAndPlay
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidgetTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * The opt-in is needed for combinedClickable. Only onClick is supplied, so long presses and double
 * taps do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PodcastTeaserContinueListeningItemComposable(
        teaserWidget: TeaserWidgetPodcastEpisodeWithProgress,
        isLocked: Boolean,
        progress: Double,
        onTeaserClick: (TeaserWidgetPodcastEpisodeWithProgress) -> Unit,
        modifier: Modifier = Modifier
) {
    // Children read localBreakpoint, so it is resolved here from this item's own context
    // rather than relying on an outer provider.
    CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(LocalContext.current)
    ) {
        // The context is read once here so that the remaining-time formatter below can be given a
        // Context.
        val context = LocalContext.current

        // The interaction source is remembered so the same instance survives recomposition. A new
        // one on each pass would drop the ripple state of a press that is still in progress.
        val interactionSource = remember { MutableInteractionSource() }
        // The caller's modifier comes first, so any padding it carries sits outside the full-width
        // background.
        Box(modifier = modifier
                .fillMaxWidth()
                .background(RtlTheme.colors.background),
                contentAlignment = Alignment.TopStart) {
            Column {
                // hideOverlay is the inverse of isLocked. For example, isLocked = true gives
                // hideOverlay = false, so the lock overlay shows. The click handler sits on this
                // image alone, so the title and the progress bar don't respond to taps.
                ScalableTeaserImageWithLockAndPlay(
                        imageUrl = teaserWidget.teaserWidgetPodcastEpisode.thumbnailUrl,
                        hideOverlay = !isLocked,
                        modifier = Modifier
                                .combinedClickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(bounded = true),
                                        onClick = {
                                            onTeaserClick(teaserWidget)
                                        }
                                ),
                        aspectRatioRes = R.string.dimension_ratio_square,
                        showPlayIcon = true
                )

                // The progress Double becomes a Float; a value of 0.25 fills a quarter of the
                // track. The padding comes before the height, so the vertical spacing is added
                // around the bar rather than taken out of its height.
                LinearProgressIndicator(
                        progress = progress.toFloat(),
                        modifier = Modifier
                                .padding(
                                        vertical = dimensionResource(id = R.dimen.sizes8))
                                .height(dimensionResource(id = R.dimen.sizes2))
                                .fillMaxWidth(),
                        color = RtlTheme.colors.uiHighlight,
                        backgroundColor = RtlTheme.colors.uiMediumContrast,
                        strokeCap = StrokeCap.Round
                )

                // The title shows plain text and has no click handling of its own.
                TeaserWidgetTitle(
                        teaserWidget.title
                )

                // The small top padding keeps the metadata line slightly apart from the title
                // above it.
                WidgetMetaDataScope.showMetaDataList(
                        WidgetMetaDataScope.MetaDataList(
                                items = listOf(
                                        with(TimeUtils) {
                                            // with(TimeUtils) brings its formatter into scope; the
                                            // list always holds exactly this one remaining-time
                                            // entry.
                                            formatEpisodeRemainingTime(context, teaserWidget)
                                        }
                                )
                        ),
                        modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
    }
}
