package de.elletec.plus.ui.mobile.common.teaser

/**
 * Enum for heights respectively to the aspect ratio of the teaser
 */
enum class MPTeaserHeightType {
    /**
     * Aspect Ratio 1:1
     */
    SQUARE,

    /**
     * Used by the episode, live event, live TV and external teasers.
     */
    PORTRAIT,
}
