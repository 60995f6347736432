/*
 * Provides the app's themed Compose buttons: filled, outlined, text, bookmark and download
 * variants built on Material buttons. They share height, shape, padding and typography taken from
 * resources and the Rtl theme. The slot-based RtlPrimaryButton holds the filled styling, and its
 * text overload and RtlButtonPlay fill it with RtlPrimaryButtonIconAndTextContent.
 * RtlBottomSheetButton and the narrow-screen bookmark reuse RtlOutlinedButton. Both download
 * buttons load the same raw Lottie animation, tint every layer uiHighlight, and get their frame
 * range from a LottieAnimationConfig through downloadClipSpec.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.isAtLeastSmall
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig

/**
 * Filled button with a caller-supplied Row content slot. Height comes from button_height, and
 * horizontal padding from sizes24 with zero vertical padding, so the fixed height alone sets the
 * button's size. disabledBackgroundColor is given contentColor, so when enabled is false the fill
 * switches to that colour.
 */
@Composable
fun RtlPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = RtlTheme.colors.uiHighlight,
    contentColor: Color = RtlTheme.colors.onUiHighlightHighEmphasis,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    contentView: @Composable RowScope.() -> Unit,
) {
    // remember keeps one interaction source across recompositions. It is passed both to Button and
    // to the indication modifier, so the press events Button emits also drive the extra ripple
    // tinted onBackgroundHighEmphasis.
    val interactionSource = remember { MutableInteractionSource() }
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(R.dimen.button_height))
            .indication(interactionSource, ripple(color = RtlTheme.colors.onBackgroundHighEmphasis)),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = RtlShapes.medium,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = contentColor,
        ),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.sizes24),
            vertical = 0.dp,
        ),
        content = contentView,
    )
}

/**
 * Text with an optional icon, built on the slot overload. enabled goes to both the button and the
 * content, so the label colour follows the disabled state.
 */
@Composable
fun RtlPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    style: TextStyle = LocalRtlTypography.current.buttons,
    enabled: Boolean = true,
) {
    RtlPrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        RtlPrimaryButtonIconAndTextContent(
            text = text,
            icon = icon,
            style = style,
            enabled = enabled,
        )
    }
}

/**
 * Primary button with the play drawable as its leading icon; everything else uses the text
 * overload's defaults.
 */
@Composable
fun RtlButtonPlay(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    RtlPrimaryButton(
        text = text,
        onClick = onClick,
        icon = painterResource(R.drawable.ic_play),
        modifier = modifier,
        enabled = enabled,
    )
}

/**
 * Lays out an optional leading icon and a label in a horizontally centred Row. It handles no
 * clicks itself and relies on the enclosing button for that.
 */
@Composable
fun RtlPrimaryButtonIconAndTextContent(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    style: TextStyle = LocalRtlTypography.current.buttons,
    enabled: Boolean = true,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Icon tint and text colour share one value, so both dim together:
        // onBackgroundHighEmphasis when enabled and onBackgroundLowEmphasis when disabled.
        val contentColor = if (enabled) RtlTheme.colors.onBackgroundHighEmphasis else RtlTheme.colors.onBackgroundLowEmphasis
        // With a null icon nothing is drawn and the label starts flush. The icon's end padding
        // margin_medium is the only gap between icon and text.
        icon?.let {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.sizes24))
                    .padding(end = dimensionResource(R.dimen.margin_medium)),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
        // The label centres itself vertically while the row aligns to Top, so the icon sits at the
        // top of the row. Overflow clips rather than ellipsizing, after button_max_lines_default
        // lines.
        Text(
            text = text,
            color = contentColor,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = style,
            overflow = TextOverflow.Clip,
            maxLines = integerResource(R.integer.button_max_lines_default),
        )
    }
}

/**
 * Outlined button with a 1dp uiHighContrast border, a fill of color (backgroundVariant by default)
 * and content in uiHighlight. Callers can cap the label through maxLines, and long labels end in
 * an ellipsis.
 */
@Composable
fun RtlOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = RtlTheme.colors.backgroundVariant,
    icon: Painter? = null,
    maxLines: Int = integerResource(R.integer.button_max_lines_default),
) = OutlinedButton(
    shape = RtlShapes.medium,
    border = BorderStroke(1.dp, RtlTheme.colors.uiHighContrast),
    onClick = onClick,
    modifier = modifier.height(dimensionResource(R.dimen.button_height)),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = color,
    ),
    contentPadding = PaddingValues(
        horizontal = dimensionResource(R.dimen.sizes24),
        vertical = 0.dp,
    ),
) {
    // The icon is tinted uiHighlight to match the label, whatever fill colour is passed in.
    icon?.let {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .height(dimensionResource(R.dimen.sizes24))
                .padding(end = dimensionResource(R.dimen.margin_medium)),
            colorFilter = ColorFilter.tint(RtlTheme.colors.uiHighlight),
        )
    }
    Text(
        text = text,
        color = RtlTheme.colors.uiHighlight,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = LocalRtlTypography.current.buttons,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

/**
 * Outlined button showing the download Lottie animation followed by an optional label.
 * lottieDownloadStateConfig decides which frames run and whether they loop.
 */
@Composable
fun RtlOutlinedDownloadButton(
    text: String,
    lottieDownloadStateConfig: LottieAnimationConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = RtlTheme.colors.backgroundVariant
) {
    // The "**" key path matches every layer, so the whole animation is painted uiHighlight.
    // SRC_ATOP keeps each layer's alpha but replaces its colour.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                RtlTheme.colors.uiHighlight.toArgb(),
                BlendModeCompat.SRC_ATOP,
            ),
            keyPath = arrayOf("**"),
        ),
    )
    // The composition is null until the raw resource has been parsed, and the animation draws
    // nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_download),
    )
    // Progress runs over the frame range from downloadClipSpec. With isLooped it repeats forever;
    // otherwise it plays once.
    val animationState by animateLottieCompositionAsState(
        composition = composition,
        clipSpec = downloadClipSpec(lottieDownloadStateConfig),
        iterations = if (lottieDownloadStateConfig.isLooped) LottieConstants.IterateForever else 1,
    )
    OutlinedButton(
        shape = RtlShapes.medium,
        border = BorderStroke(1.dp, RtlTheme.colors.uiHighContrast),
        onClick = onClick,
        modifier = modifier.height(dimensionResource(R.dimen.button_height)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.sizes24),
            vertical = 0.dp,
        ),
    ) {
        // Progress is passed as a lambda so the animated value is read inside LottieAnimation, and
        // each frame change does not recompose the whole button.
        LottieAnimation(
            composition = composition,
            progress = { animationState },
            dynamicProperties = dynamicProperties,
            alignment = Alignment.CenterStart,
            modifier = Modifier.size(dimensionResource(R.dimen.lottie_download_size)),
        )
        // A blank text such as "" or "  " leaves only the animation. The sizes8 spacer is skipped
        // too, so no trailing gap remains.
        if (text.isNotBlank()) {
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.sizes8)))
            Text(
                text = text,
                color = RtlTheme.colors.uiHighlight,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = LocalRtlTypography.current.buttons,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Borderless text-only button in uiHighlight. Its horizontal padding (sizes12) is narrower than
 * the sizes24 used by the filled and outlined buttons.
 */
@Composable
fun RtlTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = integerResource(R.integer.button_max_lines_default),
) = TextButton(
    shape = RtlShapes.medium,
    onClick = onClick,
    modifier = modifier.height(dimensionResource(R.dimen.button_height)),
    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.sizes12), vertical = 0.dp),
) {
    Text(
        text = text,
        color = RtlTheme.colors.uiHighlight,
        modifier = Modifier.align(Alignment.CenterVertically),
        style = LocalRtlTypography.current.buttons,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}

/**
 * Outlined button filled with onUiHighlightHighEmphasis instead of backgroundVariant, with no icon
 * and the default line limit.
 */
@Composable
fun RtlBottomSheetButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = RtlOutlinedButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    color = RtlTheme.colors.onUiHighlightHighEmphasis,
)

/**
 * Bookmark toggle whose look depends on the breakpoint. At small and above it is a bare star icon;
 * below that it is an outlined button with a star and a save or remove label.
 */
@Composable
fun RtlButtonBookmark(
    bookmarked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The breakpoint is read from a composition local, so a change in it recomposes this function
    // and switches between the two variants.
    val breakPoint = localBreakpoint.current.breakpoint
    if (breakPoint.isAtLeastSmall()) {
        IconButton(
            onClick = onClick,
            modifier = modifier,
        ) {
            // Unspecified tint keeps the drawable's own colours: the filled star when bookmarked,
            // the outline star otherwise.
            Icon(
                painter = if (bookmarked) painterResource(R.drawable.ic_star_filled) else painterResource(R.drawable.ic_star),
                contentDescription = "contentDescription",
                modifier = Modifier,
                tint = Color.Unspecified,
            )
        }
    } else {
        // Label and icon both follow bookmarked: remove_favorite pairs with the filled star and
        // save_favorite with the outline star. maxLines 1 keeps the label to a single ellipsized
        // line.
        RtlOutlinedButton(
            text = if (bookmarked) stringResource(R.string.remove_favorite) else stringResource(R.string.save_favorite),
            onClick = onClick,
            modifier = modifier,
            icon = if (bookmarked) painterResource(R.drawable.ic_star_filled) else painterResource(R.drawable.ic_star),
            maxLines = 1,
        )
    }
}

/**
 * Icon-only download control with the same tinted Lottie setup as RtlOutlinedDownloadButton. Here
 * the animation itself is the clickable surface instead of a Material button.
 */
@Composable
fun RtlDownloadButton(
    lottieDownloadStateConfig: LottieAnimationConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                RtlTheme.colors.uiHighlight.toArgb(),
                BlendModeCompat.SRC_ATOP,
            ),
            keyPath = arrayOf("**"),
        ),
    )
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_download),
    )
    val animationState by animateLottieCompositionAsState(
        composition = composition,
        clipSpec = downloadClipSpec(lottieDownloadStateConfig),
        iterations = if (lottieDownloadStateConfig.isLooped) LottieConstants.IterateForever else 1,
    )
    // Modifier order matters here. Clipping before clickable bounds the click ripple to the medium
    // shape, and size sets the drawn and tappable area to 24dp after the caller's modifier.
    LottieAnimation(
        composition = composition,
        progress = { animationState },
        dynamicProperties = dynamicProperties,
        modifier = modifier
            .clip(RtlShapes.medium)
            .size(24.dp)
            .clickable(
                onClick = onClick,
            ),
    )
}

// While downloading, only the single frame after the current start frame is played.
private fun downloadClipSpec(lottieDownloadStateConfig: LottieAnimationConfig): LottieClipSpec.Frame {
    // Downloading is the only state that ignores frameEnd.
    if (lottieDownloadStateConfig is LottieAnimationConfig.OfflineState.Downloading) {
        val frame = lottieDownloadStateConfig.frameStart
        val nextFrame = frame + 1
        val minFrame = if (nextFrame < 380) lottieDownloadStateConfig.frameStart else frame
        // Example: frameStart 10 gives Frame(min = 10, max = 11), a one-frame clip.
        return LottieClipSpec.Frame(min = minFrame, max = nextFrame)
    }
    // All other configs play from frameStart through frameEnd; for example, 0 and 60 give
    // Frame(min = 0, max = 60).
    return LottieClipSpec.Frame(
        min = lottieDownloadStateConfig.frameStart,
        max = lottieDownloadStateConfig.frameEnd,
    )
}
