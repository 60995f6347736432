/*
 * Shows a teaser image loaded from a URL inside a shaped box with a themed background, with a lock
 * label in the top-end corner and an optional uppercased title centred over the image. The aspect
 * ratio comes from one of two string resources, chosen by whether the device counts as a tablet.
 * The title's font size and padding are looked up in per-breakpoint tables, keyed by the
 * breakpoint resolved from the current context. Remembered state holds the image's content scale,
 * and the loader's callbacks update it so that a failed load is shown with Fit.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.compose.util.imageRequest
import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlLockLabel
import de.elletec.plus.ui.mobile.common.utils.compose.ComposeDeviceUtils
import de.elletec.plus.ui.mobile.common.utils.compose.parseAspectRatio

/**
 * The resource-based defaults are read during composition. A null imageWidth adds no width
 * modifier, so the image size then follows the incoming constraints and the aspect ratio.
 */
@Composable
fun TeaserImage(
    imageUrl: String,
    hidePremiumLabel: Boolean,
    modifier: Modifier = Modifier,
    imageWidth: Dp? = dimensionResource(id = R.dimen.teaser_item_image_width),
    @StringRes verticalRatioRes: Int = R.string.dimension_ratio_vertical,
    @StringRes widescreenRatioRes: Int = R.string.dimension_ratio_widescreen_standard,
    title: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    fallbackPainter: Painter = painterResource(id = R.drawable.img_cover_fallback_translucent),
    contentDescription: String? = stringResource(id = R.string.shared_image_view),
    shape: Shape = RtlShapes.medium,
    forceCompactRatio: Boolean = false
) {
    val titleFontFamily = FontFamily(Font(R.font.deezer_bold, FontWeight.Bold))
    // SM gets the smallest size at 10sp and XXL the largest at 24sp. Every breakpoint that
    // resolveBreakpoint can return needs an entry here and in titlePaddingMap, because the lookups
    // below use !!.
    val titleTextSizes = mapOf(
        DesignTokenBreakpoint.XXS to 19.sp,
        DesignTokenBreakpoint.XS to 19.sp,
        DesignTokenBreakpoint.SM to 10.sp,
        DesignTokenBreakpoint.MD to 13.sp,
        DesignTokenBreakpoint.LG to 19.sp,
        DesignTokenBreakpoint.XL to 19.sp,
        DesignTokenBreakpoint.XXL to 24.sp
    )
    // Horizontal to vertical title padding per breakpoint
    val titlePaddingMap = mapOf(
        DesignTokenBreakpoint.XXS to (12.dp to 8.dp),
        DesignTokenBreakpoint.XS to (12.dp to 8.dp),
        DesignTokenBreakpoint.SM to (4.dp to 4.dp),
        DesignTokenBreakpoint.MD to (4.dp to 4.dp),
        DesignTokenBreakpoint.LG to (8.dp to 8.dp),
        DesignTokenBreakpoint.XL to (8.dp to 8.dp),
        DesignTokenBreakpoint.XXL to (8.dp to 8.dp)
    )

    val breakpoint = resolveBreakpoint(LocalContext.current)
    // The value is unwrapped to a Float and rewrapped with .sp at the Text, so for MD 13.sp
    // becomes 13f and then 13.sp again.
    val titleTextSize = titleTextSizes[breakpoint.breakpoint]!!.value
    val titlePadding = titlePaddingMap[breakpoint.breakpoint]!!
    // The first element is used as horizontal padding and the second as vertical. For XXS that
    // gives 12dp horizontal and 8dp vertical.
    val titlePadding1 = titlePadding.first.value
    val titlePadding2 = titlePadding.second.value

    // Because of short-circuit evaluation, ComposeDeviceUtils.isTablet() is not called at all when
    // forceCompactRatio is true, so the vertical ratio is used.
    val isTablet = !forceCompactRatio && ComposeDeviceUtils.isTablet()
    val ratioString = stringResource(id = if (isTablet) widescreenRatioRes else verticalRatioRes)

    // The image and the title share this modifier, so the title gets the same fixed width as the
    // image.
    val imageModifier = imageWidth?.let { width -> Modifier.width(width) } ?: Modifier

    // The background is drawn in the same shape the image is clipped to, so it shows through the
    // translucent fallback placeholder.
    val colorBackground = RtlTheme.colors.uiLowContrast
    Box(
        modifier = modifier.background(colorBackground, shape),
        contentAlignment = Alignment.Center
    ) {
        // Only the first contentScale seeds this state, so a later change to the parameter does
        // not reset it. On error it becomes Fit, whatever was passed.
        var imageScale: ContentScale by remember {
            mutableStateOf(contentScale)
        }

        // Reading imageScale here means that when a callback changes the state, the image
        // recomposes with the new scale. fallbackPainter is shown while the request is loading.
        AsyncImage(
            imageRequest(LocalContext.current, imageUrl),
            contentDescription = contentDescription,
            modifier = imageModifier
                .aspectRatio(parseAspectRatio(ratioString))
                .clip(shape),
            placeholder = fallbackPainter,
            // Switch the scale once the image has loaded, back on failure
            onSuccess = {
                imageScale = contentScale
            },
            onError = {
                imageScale = ContentScale.Fit
            },
            contentScale = imageScale
        )
        // Alpha 0 only makes the label invisible. It is still laid out and tagged, so lookups by
        // its tag still find it.
        val hidePremiumLabelModifier = Modifier.alpha(
            if (hidePremiumLabel) 0f else 1f
        )
        // align(TopEnd) overrides the Box's centre alignment for this child only.
        RtlLockLabel(
            modifier = hidePremiumLabelModifier
                .padding(dimensionResource(id = R.dimen.premium_icon_margin))
                .align(Alignment.TopEnd)
                .setTagAndId("ivPremiumLabel")
        )
        if (title != null) {
            // With softWrap off, the title breaks only at explicit newlines, at most two lines are
            // shown, and overflowing text ends in an ellipsis.
            Text(
                text = title.uppercase(),
                modifier = imageModifier
                    .padding(horizontal = titlePadding1.dp, vertical = titlePadding2.dp),
                fontSize = titleTextSize.sp,
                fontFamily = titleFontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2
            )
        }
    }
}
