/*
 * Draws a placeholder loading layout out of Skeleton blocks, shaped by a single isExpanded flag
 * and holding no state. The entry function emits a top section (banner, headline, three text bars
 * and a short bar) and then a repeated pair of teaser head and teaser content. The flag sets how
 * many teaser groups and tiles appear, how wide the bars are and how large the gaps are. The entry
 * function adds no container of its own, so its pieces stack only if the caller places it inside a
 * column-like layout.
 */
package de.elletec.plus.ui.mobile.topicworld.skeletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.R as CommonR
import de.elletec.plus.ui.mobile.topicworld.R

@Composable
internal fun TopicWorldSkeletonLoadingScreen(isExpanded: Boolean, modifier: Modifier = Modifier) {
    // Expanded layouts show four teaser groups and compact ones two.
    val skeletonTeaserItemCount =
        if (isExpanded) {
            4
        } else {
            2
        }
    // Only the teaser content receives the caller's modifier; the top section and the heads use
    // their defaults.
    TopicWorldTopSectionSkeletons(isExpanded)
    // Each pass emits a head and then its content, so an expanded layout emits four heads and four
    // tile rows in alternation.
    repeat(skeletonTeaserItemCount) {
        TopicWorldSkeletonTeaserItemHead(isExpanded)
        TopicWorldSkeletonTeaserItemContent(isExpanded, modifier)
    }
}

@Composable
private fun TopicWorldSkeletonTeaserItemContent(isExpanded: Boolean, modifier: Modifier = Modifier) {
    // Expanded rows hold six tiles with sizes24 gaps, and compact rows two tiles with sizes12
    // gaps.
    val itemCount =
        if (isExpanded) {
            6
        } else {
            2
        }
    val itemPadding =
        if (isExpanded) {
            R.dimen.sizes24
        } else {
            R.dimen.sizes12
        }
    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(itemPadding)),
        ) {
            repeat(itemCount) {
                // weight(1f) splits the width left after the gaps equally, so in a compact row
                // each tile gets half of the width minus one sizes12 gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.sizes8)),
                ) {
                    // aspectRatio(1f) makes each tile a square as tall as its share of the width.
                    Skeleton(
                        Modifier.fillMaxWidth().aspectRatio(1f),
                        dimensionResource(CommonR.dimen.radiiMd),
                    )
                    Skeleton(
                        Modifier.fillMaxWidth(if (isExpanded) 0.95f else 0.7f)
                            .height(dimensionResource(R.dimen.sizes16)),
                    )
                    // This bar is narrower than the one above it, 0.7 against 0.95 when expanded
                    // and 0.5 against 0.7 when compact.
                    Skeleton(
                        Modifier.fillMaxWidth(if (isExpanded) 0.7f else 0.5f)
                            .height(dimensionResource(R.dimen.sizes16)),
                        dimensionResource(CommonR.dimen.radiiMd),
                    )
                }
            }
        }
        // A sizes56 gap separates this group from the next head.
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes56)))
    }
}

@Composable
private fun TopicWorldSkeletonTeaserItemHead(isExpanded: Boolean, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // With Arrangement.Start and no spacer, the small square sits directly after the wide
            // bar and does not reach the right edge.
            Skeleton(
                Modifier.fillMaxWidth(if (isExpanded) 0.5f else 0.55f)
                    .height(dimensionResource(R.dimen.sizes24)),
                dimensionResource(CommonR.dimen.radiiMd),
            )
            Skeleton(
                Modifier.width(dimensionResource(R.dimen.sizes24))
                    .height(dimensionResource(R.dimen.sizes24)),
                dimensionResource(CommonR.dimen.radiiMd),
            )
        }
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes4)))
        // A full-width bar only sizes2 high forms a thin rule under the head row.
        Skeleton(
            Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes2)),
            dimensionResource(CommonR.dimen.radiiMd),
        )
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes16)))
    }
}

@Composable
private fun TopicWorldTopSectionSkeletons(isExpanded: Boolean) {
    Column {
        Skeleton(
            Modifier.fillMaxWidth()
                .height(dimensionResource(R.dimen.topic_world_skeleton_banner_height)),
            dimensionResource(CommonR.dimen.radiiMd),
        )
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes12)))
        // The headline bar is wider on compact layouts, 0.9 against 0.5 when expanded.
        Skeleton(
            Modifier.fillMaxWidth(if (isExpanded) 0.5f else 0.9f)
                .height(dimensionResource(R.dimen.topic_world_skeleton_banner_headline_height)),
            dimensionResource(CommonR.dimen.radiiMd),
        )
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes12)))
        // Every text bar is followed by a sizes4 gap, so the last gap and the one that follows add
        // up to sizes8 before the short bar.
        for (index in 0 until 3) {
            Skeleton(
                Modifier.fillMaxWidth(if (isExpanded) 0.7f else 1.0f)
                    .height(dimensionResource(R.dimen.sizes16)),
                dimensionResource(CommonR.dimen.radiiMd),
            )
            Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes4)))
        }
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes4)))
        Skeleton(
            Modifier.fillMaxWidth(if (isExpanded) 0.4f else 0.5f)
                .height(dimensionResource(R.dimen.sizes16)),
            dimensionResource(CommonR.dimen.radiiMd),
        )
        Spacer(Modifier.fillMaxWidth().height(dimensionResource(R.dimen.sizes56)))
    }
}
