/*
 * Shared constant values for tile carousels: start indicator position, auto-loop interval,
 * animation durations in milliseconds, alpha levels and translation offsets.
 */
package de.elletec.plus.entities.carousel

/**
 * Constants used for tile carousels
 */
object CarouselConstants {

    const val INITIAL_INDICATOR_POSITION = 0
    const val AUTO_LOOP_INTERVAL_IN_MILLIS = 2500L

    /*
     * Animation timings
     */
    const val ANIMATION_DURATION_MIDDLE_IN_MILLIS = 550L
    const val ANIMATION_DURATION_SHORT_IN_MILLIS = 300L
    const val MINIMUM_TRANSITION_DELAY_IN_MILLIS = 0L

    /*
     * Opacity
     */
    const val ALPHA_INVISIBLE = 0F
    const val ALPHA_TRANSPARENT = 0.2F
    const val ALPHA_VISIBLE = 1F

    /*
     * Translations
     */
    @Suppress("MagicNumber")
    enum class Translation(val value: Float) {
        X(300F),
        Y(24F),
        /**
         * X_MINUS and Y_MINUS negate X and Y, giving -300F and -24F, so they follow any change to
         * X or Y.
         */
        X_MINUS(-X.value),
        Y_MINUS(-Y.value),
        ZERO(0F)
    }
}
