package de.elletec.plus.ui.common.watch.livetv.logos

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AnyRes

/**
 * Resolves station logo drawables by station id, theme and scaling qualifiers
 */
internal class StationLogo(private val stationId: Int?) {

    /**
     * Enum representing the available station logo theme qualifiers
     */
    internal enum class Theme(val qualifier: String) {
        DARK(qualifier = "_dark"),
        LIGHT(qualifier = "_light"),
        PLAIN(qualifier = "_plain"),
    }

    /**
     * Enum representing the available station logo scale qualifiers
     */
    internal enum class Scaling(val qualifier: String) {
        NOT_SCALED(qualifier = ""),
        SCALED_FROM_TOP_LEFT(qualifier = "_boxed_top_left"),
        SCALED_FROM_CENTER_LEFT(qualifier = "_boxed_center_left"),
        SCALED_FROM_CENTER(qualifier = "_boxed_center"),
    }

    @AnyRes
    private fun resolveDrawableId(context: Context, theme: Theme, scaling: Scaling): Int? {
        val resourceName = buildResourceName(theme, scaling) ?: return null
        val id = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has this name, so a missing logo becomes null.
        return id.takeIf { it != NO_ID }
    }

    fun buildResourceName(theme: Theme, scaling: Scaling): String? {
        // Without a station id there is no resource name, so every lookup returns null.
        val id = stationId ?: return null
        // Qualifiers go theme first, then scaling. For example, id 5 with DARK and
        // SCALED_FROM_CENTER gives "station_5_dark_boxed_center", and NOT_SCALED adds nothing.
        return "station_$id${theme.qualifier}${scaling.qualifier}"
    }

    fun loadDrawable(context: Context, theme: Theme, scaling: Scaling): Drawable? {
        val id = resolveDrawableId(context, theme, scaling) ?: return null
        return try {
            context.resources.getDrawable(id, null)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private companion object {
        /**
         * Indicates that a resource is not available (is identified by id 0)
         */
        private const val NO_ID = 0
    }
}
