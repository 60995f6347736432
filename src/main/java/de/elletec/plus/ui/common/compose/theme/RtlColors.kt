/*
 * Holds a theme's colour palette as Compose snapshot state, with one state per colour. A palette
 * is built once from its constructor values. copy then makes an independent instance with the same
 * colours, and copyFrom writes another palette's colours into an existing one, so a single object
 * can be kept across recompositions and updated in place. Each state compares by structural
 * equality, so writing a Color equal to the current one is not a change, and only composables
 * reading a colour whose value actually differs are recomposed. The text, placeholder and chip
 * colours are getters over those states, so they follow every update.
 */
package de.elletec.plus.ui.common.compose.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Declared stable because every public read goes through snapshot state. Compose is told of each
 * change that copyFrom makes, so a composable that receives the same RtlColors instance can be
 * skipped without missing a colour update.
 */
@Stable
class RtlColors(
    background: Color,
    backgroundHighlight: Color,
    backgroundVariant: Color,
    onAlwaysWhiteHighEmphasis: Color,
    onAlwaysWhiteLowEmphasis: Color,
    onAlwaysWhiteMediumEmphasis: Color,
    onBackgroundHighEmphasis: Color,
    onBackgroundHighlightHighEmphasis: Color,
    onBackgroundHighlightLowEmphasis: Color,
    onBackgroundHighlightMediumEmphasis: Color,
    onBackgroundLowEmphasis: Color,
    onBackgroundMediumEmphasis: Color,
    onUiHighEmphasis: Color,
    onUiHighlightHighEmphasis: Color,
    onUiHighlightLowEmphasis: Color,
    onUiHighlightMediumEmphasis: Color,
    onUiLowEmphasis: Color,
    onUiMediumEmphasis: Color,
    semanticErrorHighContrast: Color,
    semanticErrorHighlight: Color,
    semanticErrorLowContrast: Color,
    semanticErrorMediumContrast: Color,
    semanticErrorNormalContrast: Color,
    semanticSuccessHighContrast: Color,
    semanticSuccessHighlight: Color,
    semanticSuccessLowContrast: Color,
    semanticSuccessMediumContrast: Color,
    semanticSuccessNormalContrast: Color,
    semanticWarningHighContrast: Color,
    semanticWarningHighlight: Color,
    semanticWarningLowContrast: Color,
    semanticWarningMediumContrast: Color,
    semanticWarningNormalContrast: Color,
    specialAlwaysDarkOverlayHigh: Color,
    specialAlwaysDarkOverlayLow: Color,
    specialAlwaysDarkOverlayXtraHigh: Color,
    specialAlwaysLightOverlayHigh: Color,
    specialAlwaysLightOverlayLow: Color,
    specialAlwaysLightOverlayXtraHigh: Color,
    specialAlwaysWhite: Color,
    specialFallbackOverlay: Color,
    uiHighContrast: Color,
    uiHighlight: Color,
    uiLowContrast: Color,
    uiMediumContrast: Color,
    uiNormalContrast: Color
) {
    // The constructor parameters only seed these states and are not kept. The private setter
    // leaves copyFrom as the only way to change a colour after construction. With
    // structuralEqualityPolicy, setting Color.Red over Color.Red records no write, while setting
    // Color.Red over Color.Blue invalidates every composable that read background.
    var background by mutableStateOf(background, structuralEqualityPolicy())
        private set
    var backgroundHighlight by mutableStateOf(backgroundHighlight, structuralEqualityPolicy())
        private set
    var backgroundVariant by mutableStateOf(backgroundVariant, structuralEqualityPolicy())
        private set
    var onAlwaysWhiteHighEmphasis by mutableStateOf(onAlwaysWhiteHighEmphasis, structuralEqualityPolicy())
        private set
    var onAlwaysWhiteLowEmphasis by mutableStateOf(onAlwaysWhiteLowEmphasis, structuralEqualityPolicy())
        private set
    var onAlwaysWhiteMediumEmphasis by mutableStateOf(onAlwaysWhiteMediumEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundHighEmphasis by mutableStateOf(onBackgroundHighEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundHighlightHighEmphasis by mutableStateOf(onBackgroundHighlightHighEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundHighlightLowEmphasis by mutableStateOf(onBackgroundHighlightLowEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundHighlightMediumEmphasis by mutableStateOf(onBackgroundHighlightMediumEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundLowEmphasis by mutableStateOf(onBackgroundLowEmphasis, structuralEqualityPolicy())
        private set
    var onBackgroundMediumEmphasis by mutableStateOf(onBackgroundMediumEmphasis, structuralEqualityPolicy())
        private set
    var onUiHighEmphasis by mutableStateOf(onUiHighEmphasis, structuralEqualityPolicy())
        private set
    var onUiHighlightHighEmphasis by mutableStateOf(onUiHighlightHighEmphasis, structuralEqualityPolicy())
        private set
    var onUiHighlightLowEmphasis by mutableStateOf(onUiHighlightLowEmphasis, structuralEqualityPolicy())
        private set
    var onUiHighlightMediumEmphasis by mutableStateOf(onUiHighlightMediumEmphasis, structuralEqualityPolicy())
        private set
    var onUiLowEmphasis by mutableStateOf(onUiLowEmphasis, structuralEqualityPolicy())
        private set
    var onUiMediumEmphasis by mutableStateOf(onUiMediumEmphasis, structuralEqualityPolicy())
        private set
    var semanticErrorHighContrast by mutableStateOf(semanticErrorHighContrast, structuralEqualityPolicy())
        private set
    var semanticErrorHighlight by mutableStateOf(semanticErrorHighlight, structuralEqualityPolicy())
        private set
    var semanticErrorLowContrast by mutableStateOf(semanticErrorLowContrast, structuralEqualityPolicy())
        private set
    var semanticErrorMediumContrast by mutableStateOf(semanticErrorMediumContrast, structuralEqualityPolicy())
        private set
    var semanticErrorNormalContrast by mutableStateOf(semanticErrorNormalContrast, structuralEqualityPolicy())
        private set
    var semanticSuccessHighContrast by mutableStateOf(semanticSuccessHighContrast, structuralEqualityPolicy())
        private set
    var semanticSuccessHighlight by mutableStateOf(semanticSuccessHighlight, structuralEqualityPolicy())
        private set
    var semanticSuccessLowContrast by mutableStateOf(semanticSuccessLowContrast, structuralEqualityPolicy())
        private set
    var semanticSuccessMediumContrast by mutableStateOf(semanticSuccessMediumContrast, structuralEqualityPolicy())
        private set
    var semanticSuccessNormalContrast by mutableStateOf(semanticSuccessNormalContrast, structuralEqualityPolicy())
        private set
    var semanticWarningHighContrast by mutableStateOf(semanticWarningHighContrast, structuralEqualityPolicy())
        private set
    var semanticWarningHighlight by mutableStateOf(semanticWarningHighlight, structuralEqualityPolicy())
        private set
    var semanticWarningLowContrast by mutableStateOf(semanticWarningLowContrast, structuralEqualityPolicy())
        private set
    var semanticWarningMediumContrast by mutableStateOf(semanticWarningMediumContrast, structuralEqualityPolicy())
        private set
    var semanticWarningNormalContrast by mutableStateOf(semanticWarningNormalContrast, structuralEqualityPolicy())
        private set
    var specialAlwaysDarkOverlayHigh by mutableStateOf(specialAlwaysDarkOverlayHigh, structuralEqualityPolicy())
        private set
    var specialAlwaysDarkOverlayLow by mutableStateOf(specialAlwaysDarkOverlayLow, structuralEqualityPolicy())
        private set
    var specialAlwaysDarkOverlayXtraHigh by mutableStateOf(specialAlwaysDarkOverlayXtraHigh, structuralEqualityPolicy())
        private set
    var specialAlwaysLightOverlayHigh by mutableStateOf(specialAlwaysLightOverlayHigh, structuralEqualityPolicy())
        private set
    var specialAlwaysLightOverlayLow by mutableStateOf(specialAlwaysLightOverlayLow, structuralEqualityPolicy())
        private set
    var specialAlwaysLightOverlayXtraHigh by mutableStateOf(specialAlwaysLightOverlayXtraHigh, structuralEqualityPolicy())
        private set
    var specialAlwaysWhite by mutableStateOf(specialAlwaysWhite, structuralEqualityPolicy())
        private set
    var specialFallbackOverlay by mutableStateOf(specialFallbackOverlay, structuralEqualityPolicy())
        private set
    var uiHighContrast by mutableStateOf(uiHighContrast, structuralEqualityPolicy())
        private set
    var uiHighlight by mutableStateOf(uiHighlight, structuralEqualityPolicy())
        private set
    var uiLowContrast by mutableStateOf(uiLowContrast, structuralEqualityPolicy())
        private set
    var uiMediumContrast by mutableStateOf(uiMediumContrast, structuralEqualityPolicy())
        private set
    var uiNormalContrast by mutableStateOf(uiNormalContrast, structuralEqualityPolicy())
        private set

    // The text and placeholder colours under the names the live event details screen and the
    // expandable text read (another palette version): the background's emphasis levels.
    val textPrimary: Color get() = onBackgroundHighEmphasis
    // These are getters rather than stored vals, so each call reads the underlying state. A
    // composable using textSecondary is therefore invalidated when copyFrom changes
    // onBackgroundMediumEmphasis, and these names need no line of their own in copyFrom or copy.
    val textSecondary: Color get() = onBackgroundMediumEmphasis
    val textAccent: Color get() = onBackgroundHighlightHighEmphasis
    // imagePlaceholder shares backgroundVariant's state, so any change to backgroundVariant
    // changes placeholders as well, and there is no way to set them apart.
    val imagePlaceholder: Color get() = backgroundVariant

    // The choice chip's colours under the names the library chip reads: a selected chip is filled with the
    // background's high emphasis and shows the background on it; an unselected one is outlined.
    val chipBackgroundSelected: Color get() = onBackgroundHighEmphasis
    // The selected chip's content uses background so that it contrasts with its
    // onBackgroundHighEmphasis fill. chipContent reads the same state as chipBackgroundSelected,
    // so an unselected chip's text has the colour that fills a selected chip, and repointing one
    // of these two changes that pairing.
    val chipContentSelected: Color get() = background
    val chipContent: Color get() = onBackgroundHighEmphasis
    // chipBorder uses the low emphasis level, so the outline of an unselected chip is drawn weaker
    // than its chipContent text.
    val chipBorder: Color get() = onBackgroundLowEmphasis

    // Overwrites every colour of this palette with the one in other, property by property. Each
    // assignment passes through the structural-equality policy, so copying a palette identical to
    // this one marks nothing for recomposition, and copying one that differs only in uiHighlight
    // invalidates only readers of uiHighlight. The assignments do not follow the constructor
    // order, which does not matter because each line names its own property. A colour added to the
    // class must also get a line here, or it keeps its seeded value when the palette is updated.
    fun copyFrom(other: RtlColors) {
        // other is only read. This instance keeps no reference to it, so the caller may keep or
        // change other afterwards without affecting this palette until copyFrom is called again.
        background = other.background
        backgroundVariant = other.backgroundVariant
        backgroundHighlight = other.backgroundHighlight
        uiLowContrast = other.uiLowContrast
        uiMediumContrast = other.uiMediumContrast
        uiNormalContrast = other.uiNormalContrast
        uiHighContrast = other.uiHighContrast
        uiHighlight = other.uiHighlight
        semanticSuccessLowContrast = other.semanticSuccessLowContrast
        semanticSuccessMediumContrast = other.semanticSuccessMediumContrast
        semanticSuccessNormalContrast = other.semanticSuccessNormalContrast
        semanticSuccessHighContrast = other.semanticSuccessHighContrast
        semanticSuccessHighlight = other.semanticSuccessHighlight
        semanticWarningLowContrast = other.semanticWarningLowContrast
        semanticWarningMediumContrast = other.semanticWarningMediumContrast
        semanticWarningNormalContrast = other.semanticWarningNormalContrast
        semanticWarningHighContrast = other.semanticWarningHighContrast
        semanticWarningHighlight = other.semanticWarningHighlight
        semanticErrorLowContrast = other.semanticErrorLowContrast
        semanticErrorMediumContrast = other.semanticErrorMediumContrast
        semanticErrorNormalContrast = other.semanticErrorNormalContrast
        semanticErrorHighContrast = other.semanticErrorHighContrast
        semanticErrorHighlight = other.semanticErrorHighlight
        onBackgroundHighEmphasis = other.onBackgroundHighEmphasis
        onBackgroundMediumEmphasis = other.onBackgroundMediumEmphasis
        onBackgroundLowEmphasis = other.onBackgroundLowEmphasis
        onBackgroundHighlightHighEmphasis = other.onBackgroundHighlightHighEmphasis
        onBackgroundHighlightMediumEmphasis = other.onBackgroundHighlightMediumEmphasis
        onBackgroundHighlightLowEmphasis = other.onBackgroundHighlightLowEmphasis
        onUiHighEmphasis = other.onUiHighEmphasis
        onUiMediumEmphasis = other.onUiMediumEmphasis
        onUiLowEmphasis = other.onUiLowEmphasis
        onUiHighlightHighEmphasis = other.onUiHighlightHighEmphasis
        onUiHighlightMediumEmphasis = other.onUiHighlightMediumEmphasis
        onUiHighlightLowEmphasis = other.onUiHighlightLowEmphasis
        onAlwaysWhiteHighEmphasis = other.onAlwaysWhiteHighEmphasis
        onAlwaysWhiteMediumEmphasis = other.onAlwaysWhiteMediumEmphasis
        onAlwaysWhiteLowEmphasis = other.onAlwaysWhiteLowEmphasis
        specialAlwaysDarkOverlayXtraHigh = other.specialAlwaysDarkOverlayXtraHigh
        specialAlwaysDarkOverlayHigh = other.specialAlwaysDarkOverlayHigh
        specialAlwaysDarkOverlayLow = other.specialAlwaysDarkOverlayLow
        specialAlwaysLightOverlayHigh = other.specialAlwaysLightOverlayHigh
        specialAlwaysLightOverlayLow = other.specialAlwaysLightOverlayLow
        specialAlwaysLightOverlayXtraHigh = other.specialAlwaysLightOverlayXtraHigh
        specialAlwaysWhite = other.specialAlwaysWhite
        specialFallbackOverlay = other.specialFallbackOverlay
    }

    // Builds a new palette whose states are separate from this one's, seeded with the current
    // value of each colour, so a later copyFrom on either instance leaves the other unchanged. The
    // arguments are positional and must match the constructor's parameter order exactly. Every
    // parameter is a Color, so passing uiHighContrast and uiHighlight in each other's slots still
    // compiles, and it silently swaps those two colours in the copy.
    fun copy(): RtlColors {
        return RtlColors(
            this.background,
            this.backgroundHighlight,
            this.backgroundVariant,
            this.onAlwaysWhiteHighEmphasis,
            this.onAlwaysWhiteLowEmphasis,
            this.onAlwaysWhiteMediumEmphasis,
            this.onBackgroundHighEmphasis,
            this.onBackgroundHighlightHighEmphasis,
            this.onBackgroundHighlightLowEmphasis,
            this.onBackgroundHighlightMediumEmphasis,
            this.onBackgroundLowEmphasis,
            this.onBackgroundMediumEmphasis,
            this.onUiHighEmphasis,
            this.onUiHighlightHighEmphasis,
            this.onUiHighlightLowEmphasis,
            this.onUiHighlightMediumEmphasis,
            this.onUiLowEmphasis,
            this.onUiMediumEmphasis,
            this.semanticErrorHighContrast,
            this.semanticErrorHighlight,
            this.semanticErrorLowContrast,
            this.semanticErrorMediumContrast,
            this.semanticErrorNormalContrast,
            this.semanticSuccessHighContrast,
            this.semanticSuccessHighlight,
            this.semanticSuccessLowContrast,
            this.semanticSuccessMediumContrast,
            this.semanticSuccessNormalContrast,
            this.semanticWarningHighContrast,
            this.semanticWarningHighlight,
            this.semanticWarningLowContrast,
            this.semanticWarningMediumContrast,
            this.semanticWarningNormalContrast,
            this.specialAlwaysDarkOverlayHigh,
            this.specialAlwaysDarkOverlayLow,
            this.specialAlwaysDarkOverlayXtraHigh,
            this.specialAlwaysLightOverlayHigh,
            this.specialAlwaysLightOverlayLow,
            this.specialAlwaysLightOverlayXtraHigh,
            this.specialAlwaysWhite,
            this.specialFallbackOverlay,
            this.uiHighContrast,
            this.uiHighlight,
            this.uiLowContrast,
            this.uiMediumContrast,
            this.uiNormalContrast
        )
    }
}
