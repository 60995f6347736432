/*
 * Shows a magazine hero: an image loaded from imageUrl that, once loaded, gets a dark bottom
 * gradient and a white-tinted second image from heroUrl drawn over its bottom-start corner, plus a
 * lock label at the top end for non-premium items. Remembered flags steer the path: a failed main
 * load hides the main image so that a tinted copy of the heroUrl image drawn underneath shows
 * instead, and a successful load switches to cropping and turns the overlay on. The Column's
 * measured width sets the overlay heights, and the current breakpoint picks the paddings, the
 * overlay width and the lock size.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.magazine.R

@Composable
fun MagazineHeroImage(
    heroUrl: String,
    width: Dp,
    imageUrl: String,
    aspectRatio: Float,
    isPremium: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String = stringResource(R.string.shared_image_view)
) {
    val breakpoint = localBreakpoint.current.breakpoint

    // Logic for Image Scale.
    var width_ by remember { mutableStateOf(0.dp) }
    var density = LocalDensity.current
    // A plain local, not remembered, so it is recomputed from width on every recomposition;
    // despite its name it is passed to width() on both heroUrl images. For example, a width of
    // 360.dp gives 180.dp.
    var height_ = width / 2
    // Stays FillWidth while the placeholder shows and becomes Crop on success, so the loaded
    // picture fills the aspect-ratio box.
    var contentScale_ by remember { mutableStateOf(ContentScale.FillWidth) }

    // Set to false only in the main AsyncImage's onError and never set back here, which removes
    // the main image and its overlay together.
    var visible_ by remember { mutableStateOf(true) }

    // Set only in onSuccess, and gates the gradient and the heroUrl overlay.
    var loaded_ by remember { mutableStateOf(false) }

    // One painter is shared by the fallback Image and the overlay Image; if heroUrl fails, the
    // hero_fallback drawable is drawn in its place.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current).data(data = heroUrl)
            .apply(block = fun ImageRequest.Builder.() {
                error(R.drawable.hero_fallback)
            }).build()
    )

    // Children stack in call order, so later ones draw over earlier ones: the fallback first, then
    // the main image and its overlay, then the lock label.
    Box(
        modifier = modifier
            .clip(RtlShapes.shape)
            .background(colorResource(R.color.specialFallbackOverlay)),
        contentAlignment = Alignment.TopStart,
    ) {
        // will be visible, if "hero image" is not present
        Box(
            Modifier.clip(RtlShapes.shape).aspectRatio(aspectRatio),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so it sits beneath the main image and shows through once visible_ turns
            // false.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .width(height_)
                    .aspectRatio(aspectRatio),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(colorResource(R.color.specialAlwaysWhite))
            )
        }
        if (visible_) {
            // onGloballyPositioned writes width_ after each layout; width_ starts at 0.dp, so the
            // overlay heights derived from it are zero until the first measurement arrives.
            Column(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        width_ = with(density) {
                            // The size is in pixels, and converting it with the current density
                            // gives dp that can be divided and passed to height().
                            coordinates.size.width.toDp()
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the hero_fallback placeholder until imageUrl loads; onSuccess and onError
                // drive the remembered flags above.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .width(width)
                        .aspectRatio(aspectRatio),
                    placeholder = painterResource(id = R.drawable.hero_fallback),
                    onSuccess = {
                        contentScale_ = ContentScale.Crop
                        loaded_ = true
                    },
                    onError = {
                        visible_ = false
                    },
                    contentScale = contentScale_
                )
            }
            if (loaded_) {
                // A pair of side padding and bottom padding: XXL uses sizes24 and sizes40, and
                // every other breakpoint uses sizes12 for both.
                val res: Pair<Dp, Dp> = when (breakpoint) {
                    DesignTokenBreakpoint.XXL ->
                        dimensionResource(id = R.dimen.sizes24) to dimensionResource(
                            id = R.dimen.sizes40
                        )

                    else ->
                        dimensionResource(id = R.dimen.sizes12) to dimensionResource(
                            id = R.dimen.sizes12
                        )
                }

                val sidePaddings = res.first
                val bottomPadding = res.second

                // On XL and XXL the overlay width shrinks by both side paddings, so a width of
                // 360.dp with side padding p gives 180.dp minus 2p. Because height_ starts again
                // from width / 2 on each recomposition, the reduction does not pile up.
                when (breakpoint) {
                    DesignTokenBreakpoint.XL, DesignTokenBreakpoint.XXL -> {
                        height_ = (height_ - 2 * sidePaddings)
                    }

                    else -> {}
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                ) {
                    // The gradient strip is a quarter of the measured width tall (100.dp for a
                    // 400.dp width) and fades from transparent at the top to 80% black at the
                    // bottom.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(width_ / 4)
                            .align(Alignment.BottomCenter)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Black.copy(alpha = 0f),
                                        Color.Black.copy(alpha = 0.8f)
                                    )
                                )
                            )
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.align(Alignment.BottomStart)
                    ) {
                        // The padding comes after width() in the chain, so it is taken out of
                        // height_. The image is fitted into a box width_ / 5 tall (80.dp for a
                        // 400.dp width) and aligned to its bottom-start.
                        Image(
                            painter = painter,
                            contentDescription = contentDescription,
                            modifier = Modifier
                                .width(height_)
                                .height(width_ / 5)
                                .padding(horizontal = sidePaddings),
                            alignment = Alignment.BottomStart,
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(colorResource(R.color.specialAlwaysWhite))
                        )
                        // Lifts the overlay above the container's bottom edge by the breakpoint's
                        // bottom padding.
                        Spacer(modifier = Modifier.height(bottomPadding))
                    }
                }
            }
        }
        // The lock label is shown only when isPremium is false and is pinned to the top-end
        // corner; XL and XXL use the larger icon size.
        if (!isPremium) {
            RtlLockLabel(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.premium_icon_margin))
                    .align(Alignment.TopEnd)
                    .size(
                        dimensionResource(
                            id = when (breakpoint) {
                                DesignTokenBreakpoint.XL, DesignTokenBreakpoint.XXL -> R.dimen.premium_icon_size_xl
                                else -> R.dimen.premium_icon_size
                            }
                        )
                    )
            )
        }
    }
}
