/*
 * Draws the Watch hero carousel and the layout of each of its pages. WatchHeroCarousel passes the
 * banner list to HeroCarousel together with a per-banner tracking-teaser builder and click
 * forwarding, and each page is drawn by renderTeaser. WatchCarouselItem stacks four layers inside
 * one Box: the hero image, a gradient, a bottom-aligned meta column and a top header. Orientation
 * decides both the hero image URL and the gradient direction. Remembered local state switches the
 * hero image's content scale and the logo's text fallback once Coil reports a load result.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.compose.util.imageRequest
import de.elletec.plus.ui.common.compose.util.imageRequestBuilder
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.common.extensions.heroBannerWatchSubtitle
import de.elletec.plus.ui.common.extensions.limitTo
import de.elletec.plus.ui.common.extensions.trackableTeaserFromWatchBanner
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.carousel.HeroCarousel
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLabelLiveDynamicAlwaysWhite
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlTextLabel
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx
import de.elletec.plus.ui.mobile.watch.watchvod.discover.hero.WatchHeroBannerData
import de.elletec.plus.ui.mobile.watch.watchvod.discover.hero.renderTeaser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Adapts the Watch banner list to the generic HeroCarousel. Tracking, keying and clicks are wired
 * here, and the page layout is left to renderTeaser.
 */
@Composable
internal fun WatchHeroCarousel(
    heroBanners: ImmutableList<HeroBannerWatchWithMetaInfo>,
    rowId: String,
    rowPosition: Int,
    teaserEventListener: OnTrackableTeaserEventListener,
    onClick: (HeroBannerWatchWithMetaInfo) -> Unit,
) {


    val context = LocalContext.current
    // Built during composition so it can capture the current context for the subtitle.
    val trackableTeaserBuilder = object :
        TrackableTeaserBuilder<HeroBannerWatchWithMetaInfo> {
        // The position and teaser set come from HeroCarousel and are passed through unchanged.
        // Only the subtitle is computed here, from the banner's heroBanner.
        override fun buildTeaser(
            data: HeroBannerWatchWithMetaInfo, teaserSet: TrackableTeaserSet, position: Int,
        ): TrackableTeaser {
            return data.trackableTeaserFromWatchBanner(
                position,
                teaserSet,
                data.heroBanner.heroBannerWatchSubtitle(context)
            )
        }
    }


    // The clicked banner is forwarded. Items are keyed by id, so pages keep their state when the
    // list changes order.
    HeroCarousel(
        widgets = heroBanners,
        rowId = rowId,
        rowIndex = rowPosition,
        key = { it.id },
        onTrackableTeaserEventListener = teaserEventListener,
        trackableTeaserBuilder = trackableTeaserBuilder,
        teaserClick = { banner, _ -> onClick(banner) },
        pageContent = { banner, index ->
            renderTeaser(banner, index)
        },
    )

}

/**
 * Both default values are resolved from resources at the call site, because composable default
 * expressions run during composition. Passing null for placeholderInput removes the placeholder.
 * The order of children in the inner Box sets the drawing order: image, then gradient, then meta
 * column, then header on top.
 */
@Composable
fun WatchCarouselItem(heroBanner: WatchHeroBannerData, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillBounds, placeholderInput: Painter? = painterResource(
    id = R.drawable.img_cover_fallback_tranlucent
), contentDescription: String?= stringResource(id = R.string.shared_image_view)) {
    Surface(
        modifier = modifier.background(
            color = RtlTheme.colors.background
        ).wrapContentSize(), content = {
            Box(
                modifier = Modifier
                    .background(color = RtlTheme.colors.background)
                    .setTagAndId("viewHeroBanner")
            ) {
                // Starts from the caller's contentScale, then becomes FillBounds after a
                // successful load and Fit after a failed one. It is remembered without a key, so a
                // different heroBanner in the same slot keeps the previous mode until its own load
                // result arrives.
                var displayMode by remember { mutableStateOf(contentScale) }
                val imageUrl = getHeroBannerImageUrl(heroBanner)
                // Only the width comes from a dimension. The value is used solely to choose the
                // logo URL's image size, not to size any view.
                val imageSelectWidth = ImageSizePx(
                    LocalContext.current.resources.getDimensionPixelSize(R.dimen.watch_hero_teaser_meta_width),
                    0
                )
                // The aspect ratio comes from the same string resource that getHeroBannerSize
                // uses, so the requested size and the displayed frame share one ratio.
                AsyncImage(
                    model = imageRequest(LocalContext.current, imageUrl, false),
                    contentDescription = contentDescription,
                    modifier = Modifier.Companion.aspectRatio(getHeroBannerAspectRatio()),
                    contentScale = displayMode,
                    onSuccess = { displayMode = ContentScale.FillBounds },
                    onError = { displayMode = ContentScale.Fit },
                    placeholder = placeholderInput)

                // Composed after the image and before the text, so the darkening sits between
                // them.
                BannerGradientOverlay(this)

                // A banner without a metaLogo produces an empty URL here, which is still handed to
                // MetaLogo.
                val metaLogoUrl = heroBanner.metaLogo?.urlForImageSize(imageSelectWidth) ?: ""

                //MetaInfos are shown here
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Companion.Start,
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.BottomStart)
                        .padding(
                            if (ComposeDeviceUtils.isLandscape()) dimensionResource(
                                R.dimen.margin_large
                            ) else dimensionResource(id = R.dimen.watch_hero_teaser_margin)
                        ),
                ) {
                    MetaLogo(metaLogoUrl, contentDescription, heroBanner)
                    // When a broadcast state exists, the live label replaces the category label.
                    // LiveLabel returns Unit, which is non-null, so the run branch only executes
                    // when broadcastState is null.
                    heroBanner.broadcastState?.let {
                        LiveLabel(it)
                    } ?: run {
                        CategoryLabel(heroBanner.categories.toImmutableList())
                    }
                    // Only banners that show their title as text get a separate title line plus
                    // spacing. The others rely on the logo or its text fallback.
                    if (heroBanner.showTitleAsText) {
                        TitleText(heroBanner.title)
                        Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
                    }
                    // The subtitle is capped at one line by MetaDataText.
                    MetaDataText(heroBanner.subtitle)
                }

                // Composed last so the header draws above every other layer at the top-start
                // corner.
                Header(this, heroBanner)

            }
        })

}
/**
 * Chooses a typography style per breakpoint: SM uses label, XL and XXL use caption, and all other
 * breakpoints use metaData. The `when` covers every listed breakpoint, so adding a new one to
 * DesignTokenBreakpoint will break compilation here. The spacers above and below match
 * CategoryLabel, so either label takes the same vertical slot in the meta column.
 */
@Composable
private fun LiveLabel(state: BroadcastState) {
    val typographyStyle = when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.label
        DesignTokenBreakpoint.MD -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.LG -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.XL -> LocalRtlTypography.current.caption
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.caption
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        Spacer(
            modifier = Modifier.Companion
                .size(dimensionResource(id = R.dimen.watch_hero_teaser_label_margin_top))
        )
        RtlLabelLiveDynamicAlwaysWhite(
            broadcastState = state,
            modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.label_size)),
            style = typographyStyle,
        )
        Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
    }
}

/**
 * The logo sits in a fixed width-by-height box with ContentScale.Inside, which never scales the
 * image up. The error flag is remembered per slot, and only a failed load sets it.
 */
@Composable
private fun MetaLogo(metaLogoUrl: String, contentDescription: String?, heroBanner: WatchHeroBannerData) {
    Box(modifier = Modifier.Companion.fillMaxWidth()) {
        var error by remember { mutableStateOf(false) }
        AsyncImage(
            model = metaLogoImageRequest(metaLogoUrl),
            modifier = Modifier.Companion
                .width(dimensionResource(id = R.dimen.watch_hero_teaser_meta_width))
                .height(dimensionResource(id = R.dimen.watch_hero_teaser_meta_height)),
            contentScale = ContentScale.Inside,
            contentDescription = contentDescription,
            onError = { error = true },
            alignment = Alignment.Companion.CenterStart,
        )

        // The text fallback appears only for logo items whose logo failed. Title-as-text items
        // already show TitleText below, so the title would otherwise appear twice.
        if (error && !heroBanner.showTitleAsText) {
            MetaLogoAsTextFallback(this, heroBanner)
        }
    }
}
/**
 * Up to two lines, ellipsized, in the title style.
 */
@Composable
private fun TitleText(title: String) {
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = LocalRtlTypography.current.title,
        modifier = Modifier.Companion.fillMaxWidth(),
    )
}

/**
 * Takes the BoxScope so it can call align from outside the Box lambda. It uses titleSmall, which
 * is smaller than the title style in TitleText.
 */
@Composable
private fun MetaLogoAsTextFallback(scope: BoxScope, heroBanner: WatchHeroBannerData) {
    with(scope) {
        Text(
            text = heroBanner.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.titleSmall,
            modifier = Modifier.Companion.align(Alignment.Companion.BottomStart)
        )
    }
}

/**
 * Always a single ellipsized line in the metaData style.
 */
@Composable
private fun MetaDataText(metaData: String) {
    Text(
        text = metaData,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = LocalRtlTypography.current.metaData,
        modifier = Modifier.Companion.fillMaxWidth(),
    )
}

/**
 * The categories are trimmed with limitTo to MAX_CATEGORIES_SHOWN before joining. If
 * joinCategories returns null, nothing is composed at all, spacers included, so the meta column
 * closes up.
 */
@Composable
private fun CategoryLabel(categories: ImmutableList<String>, modifier: Modifier = Modifier) {
    StringUtils.joinCategories(LocalContext.current, categories.limitTo(MAX_CATEGORIES_SHOWN))
        ?.let { labelText ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start,
                modifier = modifier
            ) {
                Spacer(
                    modifier = Modifier.Companion
                        .size(dimensionResource(id = R.dimen.watch_hero_teaser_label_margin_top))
                )
                RtlTextLabel(
                    text = labelText,
                    textColor = RtlTheme.colors.onBackgroundHighEmphasis,
                    background = RtlTheme.colors.specialAlwaysDarkOverlayHigh,
                )

                Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
            }
        }
}

@Composable
private fun BannerGradientOverlay(scope: BoxScope) {
    with(scope) {
        // In landscape the gradient runs horizontally from 80% black at x=0 to transparent at 48%
        // of the width, darkening the side where the text sits.
        val gradient = if (ComposeDeviceUtils.isLandscape()) {
            Brush.horizontalGradient(
                0f to Color.Black.copy(alpha = 0.8f),
                0.48f to Color.Transparent
            )
        } else {
            // In portrait the gradient is dark at the top, clear by 20%, stays clear through 40%,
            // then ramps back to 80% black at the bottom, behind the bottom-aligned meta column
            // and the top header.
            Brush.verticalGradient(
                0f to Color.Black.copy(alpha = 0.8f),
                0.2f to Color.Transparent,
                0.4f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.8f),
            )
        }

        // matchParentSize takes the Box's size after the image has been measured, without adding
        // to that measurement.
        Box(
            modifier = Modifier.Companion
                .matchParentSize()
                .background(brush = gradient)
        )
    }
}

/**
 * SpaceBetween pushes the category title to the start and the lock label to the end. Padding is
 * applied on start, top and end, but not on the bottom.
 */
@Composable
private fun Header(scope: BoxScope, heroBanner: WatchHeroBannerData) {
    with(scope) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically,
            modifier = Modifier.Companion
                .align(Alignment.Companion.TopStart)
                .padding(
                    start = dimensionResource(id = R.dimen.watch_hero_teaser_margin),
                    top = dimensionResource(id = R.dimen.watch_hero_teaser_margin),
                    end = dimensionResource(id = R.dimen.watch_hero_teaser_margin),
                )
                .fillMaxWidth()
        ) {

            // The width is limited to 80% inside HeroBannerCategory, which leaves room in the row
            // for the lock label.
            HeroBannerCategory(heroBanner.tvOriginalCategory)

            // The lock label shows for every item the user has no access to.
            if (heroBanner.hasAccess.not()) {
                RtlLockLabel(
                    modifier = Modifier.setTagAndId("viewIconPremium"),
                )
            }
        }
    }
}

/**
 * The URL itself is used as the disk cache key. Fallback, error and placeholder are all null, so a
 * failed logo draws nothing and MetaLogo's text fallback can show instead.
 */
@Composable
private fun metaLogoImageRequest(metaLogoUrl: String): ImageRequest {
    return imageRequestBuilder(LocalContext.current, metaLogoUrl, false)
        .diskCacheKey(metaLogoUrl)
        .fallback(null)
        .error(null)
        .placeholder(null)
        .build()
}

@Composable
private fun getHeroBannerAspectRatio(): Float {
    // The ratio string is parsed by parseAspectRatio. The same resource drives getHeroBannerSize.
    val ratio = stringResource(id = R.string.watch_hero_teaser_dimen_ratio)
    return parseAspectRatio(ratio)
}

@Composable
private fun getHeroBannerSize(): ImageSizePx {
    // The size is based on width, using the shared hero ratio resource.
    return ImageDimenRatio(R.string.watch_hero_teaser_dimen_ratio, RatioBase.Width).toImageSizePx()
}

@Composable
private fun getHeroBannerImageUrl(heroBanner: WatchHeroBannerData): String {
    // getHeroBannerSize is called in each branch, so both orientations request the same pixel size
    // for their respective images.
    return if (ComposeDeviceUtils.isLandscape()) {
        heroBanner.heroImageLandscape.urlForImageSize(getHeroBannerSize())
    } else {
        heroBanner.heroImagePortrait.urlForImageSize(getHeroBannerSize())
    }
}

/**
 * Renders one item with a fixed Watch banner data value. Fit is passed so the starting display
 * mode shows the image uncropped.
 */
@Preview
@Composable
fun WatchCarouselItemPreview() {
    val testCategories = listOf(
        "Ein Sample+ Original",
        "SecondCategory",
    )
    // Both WatchImage values are built from empty strings.
    val watchImage = WatchImage("", "")
    val secondWatchImage = WatchImage("", "")
    // The arguments are positional and follow the WatchHeroBannerData constructor order.
    val heroBannerWatchWithMetaInfo = WatchHeroBannerData(
        "123",
        "Example",
        true,
        "Ein Sample+ Original+",
        testCategories,
        "metadata",
        watchImage,
        secondWatchImage,
        null,
        null,
        false,
    )

    RtlTheme {
        WatchCarouselItem(heroBannerWatchWithMetaInfo, contentScale = ContentScale.Fit)
    }
}

/**
 * Public, so other screens can reuse it. The text is one ellipsized line at 80% of the available
 * width.
 */
@Composable
fun HeroBannerCategory(title: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.fillMaxWidth(0.8f),
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        style = LocalRtlTypography.current.titleSmall
    )
}


/**
 * The category label is limited to this many entries.
 */
private const val MAX_CATEGORIES_SHOWN = 2
