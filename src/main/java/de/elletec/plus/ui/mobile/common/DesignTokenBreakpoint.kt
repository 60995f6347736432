package de.elletec.plus.ui.mobile.common

import android.content.Context
import androidx.annotation.DimenRes

/**
 * Enum representing Breakpoints. Each Breakpoint holds an id of a dimension.
 * For Example [SM] refers to [R.dimen.breakpointsSm].
 */
internal enum class DesignTokenBreakpoint(@DimenRes private val dimensionRes: Int) {
    /**
     * The order runs from smallest to largest. resolveCurrent relies on it, because find returns
     * the first entry whose dimension matches.
     */
    XXS(R.dimen.breakpointsXxs),
    XS(R.dimen.breakpointsXs),
    SM(R.dimen.breakpointsSm),
    MD(R.dimen.breakpointsMd),
    LG(R.dimen.breakpointsLg),
    XL(R.dimen.breakpointsXl),
    XXL(R.dimen.breakpointsXxl);

    companion object {
        /**
         * resolveCurrent returns this when no entry's dimension equals current_breakpoint. If
         * several entries match, the first declared one wins.
         */
        internal val FALLBACK_BREAKPOINT = XXS

        /** Finds the breakpoint whose dimension equals the current breakpoint dimension. */
        internal fun resolveCurrent(context: Context) =
            entries.find { context.resources.getDimension(it.dimensionRes) == context.resources.getDimension(R.dimen.current_breakpoint) } ?: FALLBACK_BREAKPOINT

        /**
         * Picks the value given for this breakpoint.
         * Each omitted value falls back to the value of the next smaller breakpoint, with [xxs] as final fallback.
         */
        internal fun <T> DesignTokenBreakpoint.pickByBreakpoint(
            xxs: T,
            xs: T = xxs,
            sm: T = xs,
            md: T = sm,
            lg: T = md,
            xl: T = lg,
            xxl: T = xl
        ): T {
            // Example: with xxs = 1 and md = 3, XS and SM give 1, while MD, LG, XL and XXL give 3.
            // The when must list every entry, so a new entry also needs a parameter here.
            return when(this) {
                XXS -> xxs
                XS -> xs
                SM -> sm
                MD -> md
                LG -> lg
                XL -> xl
                XXL -> xxl
            }
        }
    }
}

/**
 * Returns true if the breakpoint is larger than [DesignTokenBreakpoint.XS]
 */
internal fun DesignTokenBreakpoint.isAtLeastSmall() = !(this == DesignTokenBreakpoint.XXS || this == DesignTokenBreakpoint.XS)
