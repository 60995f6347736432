package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.teaser.ExternalTeaserData
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.teaser.TopicWorldTeaserData
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx

/**
 * Picks the teaser composable by the runtime type of teaser. Only the audiobook and music teasers
 * receive teaserLongClick. The magazine, live TV program and external teasers ignore hasAccess;
 * the live TV teaser reads its own teaser.hasAccess instead.
 */
@Composable
fun MPTeaserComposable(
    teaser: TeaserData,
    width: Dp,
    hasAccess: Boolean,
    teaserLongClick: (TeaserData) -> Unit,
    teaserClick: (TeaserData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is a when statement with no else branch, so a teaser that matches no branch emits
    // nothing.
    when (teaser) {
        is WatchTeaserData ->
            WatchTeaserComposable(
                teaser = teaser,
                width = width,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
            )

        is FormatEpisodeTeaserData ->
            FormatEpisodeTeaserDataComposable(
                teaser = teaser,
                width = width,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
            )

        is AudiobookTeaserData ->
            AudiobookTeaserComposable(
                teaser = teaser,
                width = width,
                onLongClick = teaserLongClick,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
            )

        is MusicTeaserData ->
            MusicTeaserComposable(
                teaser,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
                width = width,
                onLongClick = teaserLongClick,
            )

        is PodcastTeaserData ->
            PodcastTeaserComposable(
                podcastTeaserData = teaser,
                width = width,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
            )

        is MagazineTeaserData ->
            magazineTeaser(teaser, width, teaserClick, modifier)

        is LiveEventsTeaserData ->
            LiveEventTeaserComposable(
                teaserData = teaser,
                onClick = teaserClick,
                modifier = modifier,
                width = width,
                hasAccess = hasAccess,
            )

        is LiveTvProgramTeaserData ->
            LiveTvProgramTeaserComposable(
                teaser = teaser,
                width = width,
                modifier = modifier,
                onClick = teaserClick,
            )

        is ExternalTeaserData ->
            ExternalTeaserComposable(
                teaserData = teaser,
                width = width,
                onClick = teaserClick,
                modifier = modifier,
            )

        is TopicWorldTeaserData ->
            TopicWorldTeaserComposable(
                teaser = teaser,
                width = width,
                onClick = teaserClick,
                modifier = modifier,
                hasAccess = hasAccess,
            )
    }
}

/**
 * Width always comes from teaser_item_image_width with the ratio based on width. Only the ratio
 * resource differs between the two branches.
 */
@Composable
fun getTeaserSize(
    isVertical: Boolean,
    isWidescreen: Boolean,
): ImageSizePx {
    // Vertical takes precedence: isVertical = true with isWidescreen = true still uses the
    // vertical ratio. Only a non-vertical widescreen teaser gets the widescreen ratio.
    return if (isVertical || !isWidescreen) {
        ImageDimenRatioWithBase(
            ratioRes = R.string.dimension_ratio_vertical,
            sizeRes = R.dimen.teaser_item_image_width,
            base = RatioBase.Width,
        )
    } else {
        ImageDimenRatioWithBase(
            ratioRes = R.string.dimension_ratio_widescreen_standard,
            sizeRes = R.dimen.teaser_item_image_width,
            base = RatioBase.Width,
        )
    }.toImageSizePx()
}
