package de.elletec.plus.entities.imagesize

/** Base values for ratios. You can pass if you want to calculate width first or height */
enum class RatioBase {
    /**
     * A 1600 px width anchor at 16:9 gives a height of 900 px.
     */
    Width,
    Height,
}
