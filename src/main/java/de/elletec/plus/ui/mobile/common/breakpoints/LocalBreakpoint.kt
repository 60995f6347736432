/*
 * Wraps a design-token breakpoint so Compose content can read it from a composition local;
 * resolveBreakpoint computes it from a Context, and localBreakpoint supplies the fallback when
 * nothing is provided.
 */
package de.elletec.plus.ui.mobile.common.breakpoints

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint

/**
 * The design breakpoint the compose content is laid out for.
 */
internal data class LocalBreakpoint(val breakpoint: DesignTokenBreakpoint)

/**
 * Resolves the breakpoint from the context passed in at call time, so the result follows that
 * context's current configuration.
 */
internal fun resolveBreakpoint(context: Context): LocalBreakpoint =
    LocalBreakpoint(DesignTokenBreakpoint.resolveCurrent(context))

/**
 * Static local: code outside any provider sees FALLBACK_BREAKPOINT, and a changed provided value
 * recomposes the whole subtree beneath it.
 */
internal val localBreakpoint = staticCompositionLocalOf { LocalBreakpoint(DesignTokenBreakpoint.FALLBACK_BREAKPOINT) }
