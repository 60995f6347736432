/*
 * Converts density-independent pixels to whole screen pixels, rounding to the nearest integer.
 */
package de.elletec.plus.ui.mobile.common.utils

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {

    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
