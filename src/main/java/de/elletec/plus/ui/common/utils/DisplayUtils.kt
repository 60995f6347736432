/*
 * Scales dp by display density and rounds, so 16 dp at density 2.625 gives 42 px.
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {

    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
