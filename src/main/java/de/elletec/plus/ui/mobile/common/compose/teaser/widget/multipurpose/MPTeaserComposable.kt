/*
 * Renders any teaser data by dispatching on its runtime type to the matching teaser composable,
 * and computes the pixel size of a teaser image from its orientation and screen mode. The
 * dispatcher adapts the single width to each target's parameter. Some targets take it as a Dp,
 * some as its raw Float value, one as a modifier width and one as a height. getTeaserSize does not
 * depend on the dispatcher, and it must be called from composition because it is @Composable.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.multipurpose

import androidx.compose.foundation.layout.width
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
 * receive teaserLongClick. Only the episode and live event teasers take hasAccess; the others
 * read their own teaser data (its hasAccess or lock state) or show no lock.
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
    // This when has no else branch, so a teaser whose type matches none of these cases renders
    // nothing. The episode branch shows teaser.teaserWidget but wraps the click, so teaserClick
    // still receives the outer FormatEpisodeTeaserData. The music branch passes teaserLongClick as
    // onImageClick, not as a long-press callback.
    when (teaser) {
        is WatchTeaserData ->
            WatchTeaserComposable(
                teaser = teaser,
                size = width,
                onTeaserClick = teaserClick,
                modifier = modifier,
            )

        is FormatEpisodeTeaserData ->
            FormatEpisodeTeaserComposable(
                teaser = teaser.teaserWidget,
                h = null,
                onTeaserClick = { teaserClick(teaser) },
                modifier = modifier.width(width),
                hasAccess = hasAccess,
            )

        is AudiobookTeaserData ->
            AudiobookTeaserComposable(
                teaser = teaser,
                width = width,
                onTeaserLongClick = teaserLongClick,
                onTeaserClick = teaserClick,
                modifier = modifier,
            )

        is MusicTeaserData ->
            MusicTeaserComposable(
                teaser,
                onTeaserClick = teaserClick,
                modifier = modifier,
                imageWidth = width.value,
                onImageClick = teaserLongClick,
            )

        is PodcastTeaserData ->
            PodcastTeaserComposable(
                teaser = teaser,
                imageSize = width,
                onTeaserClick = teaserClick,
                modifier = modifier,
            )

        is MagazineTeaserData ->
            MagazineTeaserComposable(teaser, width, teaserClick, modifier)

        is LiveEventsTeaserData ->
            LiveEventTeaserComposable(
                teaser = teaser,
                onTeaserClick = teaserClick,
                modifier = modifier,
                imageWidth = width,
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
                teaser = teaser,
                width = width.value,
                onTeaserClick = teaserClick,
                modifier = modifier,
            )

        is TopicWorldTeaserData ->
            TopicWorldTeaserComposable(
                teaser = teaser,
                height = width,
                onTeaserClick = teaserClick,
                modifier = modifier,
            )
    }
}

/**
 * Both branches use teaser_item_image_width as the base width and differ only in the ratio string.
 * toImageSizePx then converts the chosen dimension-and-ratio description into an ImageSizePx.
 */
@Composable
fun getTeaserSize(
    isVertical: Boolean,
    isWidescreen: Boolean,
): ImageSizePx {
    // Only isVertical = false with isWidescreen = true picks the widescreen ratio. For example,
    // (true, true), (true, false) and (false, false) all get the vertical ratio.
    return if (isVertical || !isWidescreen) {
        ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_vertical,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width,
        )
    } else {
        // This branch is reached only for a non-vertical teaser on a widescreen layout.
        ImageDimenRatioWithBase(
            dimenRatio = R.string.dimension_ratio_widescreen_standard,
            baseValue = R.dimen.teaser_item_image_width,
            ratioBase = RatioBase.Width,
        )
    }.toImageSizePx()
}
