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
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.compose.util.imageRequest
import de.elletec.plus.ui.common.compose.util.imageRequestBuilder
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.common.extensions.limitTo
import de.elletec.plus.ui.common.extensions.toMediaInfo
import de.elletec.plus.ui.common.extensions.toTrackableTeaser
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointState
import de.elletec.plus.ui.mobile.common.compose.carousel.HeroCarousel
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.ThemeProvider
import de.elletec.plus.ui.mobile.common.compose.widgets.BroadcastStateLabel
import de.elletec.plus.ui.mobile.common.compose.widgets.Label
import de.elletec.plus.ui.mobile.common.compose.widgets.PremiumLabel
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio
import de.elletec.plus.ui.mobile.common.utils.compose.toImageSizePx
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun WatchHeroCarousel(
    items: ImmutableList<HeroBannerWatchWithMetaInfo>,
    autoScrollIntervalInMillis: Int,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClicked: (String) -> Unit,
) {


    val context = LocalContext.current
    // Built during composition so it can capture the current context for toMediaInfo.
    val trackableTeaserBuilder = object :
        TrackableTeaserBuilder<HeroBannerWatchWithMetaInfo>() {
        override fun createTrackableTeaser(
            data: HeroBannerWatchWithMetaInfo, teaserSet: TrackableTeaserSet, position: Int,
        ): TrackableTeaser {
            return data.toTrackableTeaser(
                position,
                teaserSet,
                data.url.toMediaInfo(context)
            )
        }
    }


    // Clicks with a null banner are ignored, and only the banner URL is forwarded. Items are keyed
    // by id, so pages keep their state when the list changes order.
    HeroCarousel(
        items = items,
        autoScrollInterval = autoScrollIntervalInMillis,
        stableKeyBuilder = { it.id },
        onTrackableTeaserEventListener = onTrackableTeaserEventListener,
        trackableTeaserBuilder = trackableTeaserBuilder,
        onItemClicked = { banner, _ -> banner?.let { onItemClicked(it.url) } },
        beyondBoundsPageCount = 1,
        autoScrollEnabled = true,
        infiniteLoop = true,
        itemContent = {
            WatchCarouselItem(it)
        },
    )

}

@Composable
fun WatchCarouselItem(heroBanner: WatchHeroBannerData, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.FillBounds, placeholderInput: Painter? = painterResource(
    id = R.drawable.img_cover_fallback_tranlucent
), contentDescription: String?= stringResource(id = R.string.shared_image_view)) {
    Surface(
        modifier = modifier.background(
            color = RtlTheme.colors.backgroundColoredOverlay
        ).wrapContentSize(), content = {
            Box(
                modifier = Modifier
                    .background(color = RtlTheme.colors.backgroundColoredOverlay)
                    .setTagAndId("viewHeroBanner")
            ) {
                // Starts from the caller's contentScale and is replaced by the load callbacks.
                // remember keeps the replaced value across recompositions.
                var displayMode by remember { mutableStateOf(contentScale) }
                val imageUrl = getHeroBannerImageUrl(heroBanner)
                // Only the width comes from the meta logo dimension. This size selects the logo
                // URL through urlForSize.
                val imageSelectWidth = ImageSizePx(
                    LocalContext.current.resources.getDimensionPixelSize(R.dimen.watch_hero_teaser_meta_width),
                    0
                )
                AsyncImage(
                    model = imageRequest(LocalContext.current, imageUrl, false),
                    contentDescription = contentDescription,
                    modifier = Modifier.Companion.aspectRatio(getHeroBannerAspectRatio()),
                    contentScale = displayMode,
                    onSuccess = { displayMode = ContentScale.FillBounds },
                    onError = { displayMode = ContentScale.Fit },
                    placeholder = placeholderInput)

                // Box draws children in order, so the gradient sits above the image and below the
                // meta column and header.
                BannerGradientOverlay(this)

                // A missing logo becomes an empty string, so MetaLogo always receives a non-null
                // URL.
                val metaLogoUrl = heroBanner.logo?.urlForSize(imageSelectWidth) ?: ""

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
                    // LiveLabel returns Unit, so let is never null and run only executes when
                    // broadcastState is null. A banner shows either the live label or the
                    // categories, never both.
                    heroBanner.broadcastState?.let {
                        LiveLabel(it)
                    } ?: run {
                        CategoryLabel(heroBanner.categories.toImmutableList())
                    }
                    // Only series get a separate title line plus spacing. Non-series rely on the
                    // logo or its text fallback.
                    if (heroBanner.isSeries) {
                        TitleText(heroBanner.teaserTitle)
                        Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
                    }
                    MetaDataText(heroBanner.metaData)
                }

                // Drawn last, so the header sits on top of the gradient at the top edge.
                Header(this, heroBanner)

            }
        })

}
@Composable
private fun LiveLabel(state: BroadcastState) {
    // Used as an expression without else, so every breakpoint must be listed here.
    val typographyStyle = when (LocalBreakpointState.current.breakpoint) {
        DesignTokenBreakpoint.XXS, DesignTokenBreakpoint.XS -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.liveLabelSm
        DesignTokenBreakpoint.MD -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.LG -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.XL -> LocalRtlTypography.current.liveLabelXl
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.liveLabelXl
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        Spacer(
            modifier = Modifier.Companion
                .size(dimensionResource(id = R.dimen.watch_hero_teaser_label_margin_top))
        )
        BroadcastStateLabel(
            broadcastState = state,
            modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.label_size)),
            textStyle = typographyStyle,
        )
        Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
    }
}

@Composable
private fun MetaLogo(metaLogoUrl: String, contentDescription: String?, heroBanner: WatchHeroBannerData) {
    Box(modifier = Modifier.Companion.fillMaxWidth()) {
        // Set only by onError. It stays set across recompositions of this Box.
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

        // The text fallback appears only for non-series items whose logo failed. Series items
        // already show TitleText below, so the title would otherwise appear twice.
        if (error && !heroBanner.isSeries) {
            MetaLogoAsTextFallback(this, heroBanner)
        }
    }
}
@Composable
private fun TitleText(title: String) {
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        color = RtlTheme.colors.textPrimary,
        style = LocalRtlTypography.current.title,
        modifier = Modifier.Companion.fillMaxWidth(),
    )
}

@Composable
private fun MetaLogoAsTextFallback(scope: BoxScope, heroBanner: WatchHeroBannerData) {
    with(scope) {
        // Anchored at the bottom start of the logo Box, where the failed logo would have been.
        Text(
            text = heroBanner.teaserTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = RtlTheme.colors.textPrimary,
            style = LocalRtlTypography.current.category,
            modifier = Modifier.Companion.align(Alignment.Companion.BottomStart)
        )
    }
}

@Composable
private fun MetaDataText(metaData: String) {
    Text(
        text = metaData,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = RtlTheme.colors.textPrimary,
        style = LocalRtlTypography.current.metaData,
        modifier = Modifier.Companion.fillMaxWidth(),
    )
}

@Composable
private fun CategoryLabel(categories: ImmutableList<Category>, modifier: Modifier = Modifier) {
    // Only the first MAX_CATEGORIES_SHOWN (2) categories are joined; with three, the third is
    // dropped. A null result renders nothing, including the spacers.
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
                Label(
                    labelText = labelText,
                    labelColor = RtlTheme.colors.textPrimary,
                    backgroundColor = RtlTheme.colors.labelBackground,
                )

                Spacer(modifier = Modifier.Companion.height(dimensionResource(id = R.dimen.margin_medium)))
            }
        }
}

@Composable
private fun BannerGradientOverlay(scope: BoxScope) {
    with(scope) {
        // Landscape darkens the left edge, fading out by 48% of the width. Portrait darkens the
        // top and bottom and leaves 20%–40% clear. At 70% of the height the alpha is halfway
        // between 0 and 0.8, so 0.4.
        val gradient = if (ComposeDeviceUtils.isLandscape()) {
            Brush.horizontalGradient(
                0f to Color.Black.copy(alpha = 0.8f),
                0.48f to Color.Transparent
            )
        } else {
            Brush.verticalGradient(
                0f to Color.Black.copy(alpha = 0.8f),
                0.2f to Color.Transparent,
                0.4f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.8f),
            )
        }

        // matchParentSize sizes the overlay to the Box without changing the Box's own measured
        // size, which the image sets.
        Box(
            modifier = Modifier.Companion
                .matchParentSize()
                .background(brush = gradient)
        )
    }
}

@Composable
private fun Header(scope: BoxScope, heroBanner: WatchHeroBannerData) {
    with(scope) {
        Row(
            horizontalArrangement = Arrangement.d(),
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

            HeroBannerCategory(heroBanner.typeLabel)

            // The premium label shows for every item not marked for basic users.
            if (heroBanner.isForBasicUser.not()) {
                PremiumLabel(
                    modifier = Modifier.setTagAndId("viewIconPremium"),
                )
            }
        }
    }
}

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
    // The same ratio resource feeds getHeroBannerSize, so the displayed aspect ratio and the
    // requested image size stay consistent.
    val ratio = stringResource(id = R.string.watch_hero_teaser_dimen_ratio)
    return parseAspectRatio(ratio)
}

@Composable
private fun getHeroBannerSize(): ImageSizePx {
    // The ratio is based on width, so the requested size follows from the width and the ratio
    // string.
    return ImageDimenRatio(R.string.watch_hero_teaser_dimen_ratio, RatioBase.Width).toImageSizePx()
}

@Composable
private fun getHeroBannerImageUrl(heroBanner: WatchHeroBannerData): String {
    // Orientation picks the source image. The same check also drives the gradient direction and
    // the meta padding.
    return if (ComposeDeviceUtils.isLandscape()) {
        heroBanner.backgroundImageLandscape.urlForSize(getHeroBannerSize())
    } else {
        heroBanner.backgroundImagePortrait.urlForSize(getHeroBannerSize())
    }
}

@Preview
@Composable
fun WatchCarouselItemPreview() {
    val testCategories = listOf(
        Category(
            name = "Ein Sample+ Original",
            id = 1
        ),
        Category(
            name = "SecondCategory",
            id = 2
        )
    )
    val watchImage = WatchImage("", "")
    val secondWatchImage = WatchImage("", "")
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

    ThemeProvider {
        WatchCarouselItem(heroBannerWatchWithMetaInfo, contentScale = ContentScale.Fit)
    }
}

@Composable
fun HeroBannerCategory(title: String, modifier: Modifier = Modifier) {
    // Takes 80% of the row width, leaving room for the premium label in the same row.
    Text(
        modifier = modifier.fillMaxWidth(0.8f),
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        color = RtlTheme.colors.textPrimary,
        style = LocalRtlTypography.current.category
    )
}


private const val MAX_CATEGORIES_SHOWN = 2
