/*
 * Defines the app's Compose theme entry point and an accessor object for it. The RtlTheme function
 * nests the colour provider around a provider for typography and breakpoint. The RtlTheme object
 * reads the colours and typography back inside that scope. rtlColorPalette builds the fixed dark
 * palette handed to the colour provider.
 */
package de.elletec.plus.ui.mobile.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.ui.common.compose.theme.LocalRtlColors
import de.elletec.plus.ui.common.compose.theme.ProvideRtlColors
import de.elletec.plus.ui.common.compose.theme.RtlColors
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

/**
 * The app's compose theme: the colour palette, the typography and the current breakpoint for
 * everything composed in [content].
 */
@Composable
fun RtlTheme(content: @Composable () -> Unit) {
    // Colours are provided on the outside, so the typography and the content both see them.
    ProvideRtlColors(rtlColorPalette()) {
        CompositionLocalProvider(
            LocalRtlTypography provides RtlTypography(),
            localBreakpoint provides resolveBreakpoint(LocalContext.current),
            content = content,
        )
    }
}

/**
 * Reads the values the surrounding [RtlTheme] provides.
 */
object RtlTheme {
    /**
     * Returns the colours of the nearest ProvideRtlColors above the caller.
     */
    val colors: RtlColors
        /**
         * Read-only composable: reading the value does not start a restart group of its own.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalRtlColors.current

    /**
     * Returns the typography provided by the nearest RtlTheme above the caller.
     */
    val typography: RtlTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalRtlTypography.current
}

/**
 * The dark palette of the app (the colours of res/values where they are named there).
 */
internal fun rtlColorPalette(): RtlColors = RtlColors(
    background = Color(0xFF121212),
    backgroundHighlight = Color(0xFFD81B60),
    backgroundVariant = Color(0xFF1E1E1E),
    onAlwaysWhiteHighEmphasis = Color(0xFF000000),
    onAlwaysWhiteLowEmphasis = Color(0x80000000),
    onAlwaysWhiteMediumEmphasis = Color(0xB3000000),
    onBackgroundHighEmphasis = Color(0xFFFFFFFF),
    onBackgroundHighlightHighEmphasis = Color(0xFFFF5C8A),
    onBackgroundHighlightLowEmphasis = Color(0x80FF5C8A),
    onBackgroundHighlightMediumEmphasis = Color(0xB3FF5C8A),
    onBackgroundLowEmphasis = Color(0x80FFFFFF),
    onBackgroundMediumEmphasis = Color(0xB3FFFFFF),
    onUiHighEmphasis = Color(0xFFFFFFFF),
    onUiHighlightHighEmphasis = Color(0xFFFFFFFF),
    onUiHighlightLowEmphasis = Color(0x99FFFFFF),
    onUiHighlightMediumEmphasis = Color(0xD9FFFFFF),
    onUiLowEmphasis = Color(0x80FFFFFF),
    onUiMediumEmphasis = Color(0xB3FFFFFF),
    semanticErrorHighContrast = Color(0xFFFF8A80),
    semanticErrorHighlight = Color(0xFFE53935),
    semanticErrorLowContrast = Color(0xFF3B1414),
    semanticErrorMediumContrast = Color(0xFF7F1D1D),
    semanticErrorNormalContrast = Color(0xFFC62828),
    semanticSuccessHighContrast = Color(0xFFB9F6CA),
    semanticSuccessHighlight = Color(0xFF43A047),
    semanticSuccessLowContrast = Color(0xFF12301A),
    semanticSuccessMediumContrast = Color(0xFF1B5E20),
    semanticSuccessNormalContrast = Color(0xFF2E7D32),
    semanticWarningHighContrast = Color(0xFFFFE082),
    semanticWarningHighlight = Color(0xFFFFB300),
    semanticWarningLowContrast = Color(0xFF3A2E0A),
    semanticWarningMediumContrast = Color(0xFF7F5F00),
    semanticWarningNormalContrast = Color(0xFFFF8F00),
    specialAlwaysDarkOverlayHigh = Color(0xCC000000),
    specialAlwaysDarkOverlayLow = Color(0x66000000),
    specialAlwaysDarkOverlayXtraHigh = Color(0xE6000000),
    specialAlwaysLightOverlayHigh = Color(0xCCFFFFFF),
    specialAlwaysLightOverlayLow = Color(0x66FFFFFF),
    specialAlwaysLightOverlayXtraHigh = Color(0xE6FFFFFF),
    specialAlwaysWhite = Color(0xFFFFFFFF),
    specialFallbackOverlay = Color(0x80000000),
    uiHighContrast = Color(0xFF5A5A5A),
    uiHighlight = Color(0xFFD81B60),
    uiLowContrast = Color(0xFF1E1E1E),
    uiMediumContrast = Color(0xFF2C2C2C),
    uiNormalContrast = Color(0xFF3D3D3D),
)
