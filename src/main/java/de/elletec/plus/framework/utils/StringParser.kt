/*
 * Splits a "width:height" string into a RationSizes and falls back to zero for any part that is
 * malformed.
 */
package de.elletec.plus.framework.utils

object StringParser {

    /* ktlint-disable no-magic-numbers */
    fun getDimenRatioFromString(dimenRatioString: String): RationSizes {

        // dimenRatioString is of the following format:
        // "width:height"
        val dimRatioSplitList = dimenRatioString.split(":")

        // "16:9" gives (16, 9), "16" or "1:2:3" gives (0, 0), and "a:9" gives (0, 9).
        return if (dimRatioSplitList.size != 2) {
            RationSizes(0, 0)
        } else {
            RationSizes(
                dimRatioSplitList.firstOrNull()?.toIntOrNull() ?: 0,
                dimRatioSplitList.getOrNull(1)?.toIntOrNull() ?: 0
            )
        }
    }
    /* ktlint-enable no-magic-numbers */
}
