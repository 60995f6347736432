/*
 * Formats metadata text: a plural seasons label, and lists of strings joined by the joinNonBlank
 * extension using the details separator resource. The array and varargs helpers first turn their
 * input into a List, so every join goes through that one extension.
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.extensions.joinNonBlank

object StringUtils {

    /**
     * A null, zero or negative count gives an empty string; a count of 3 both picks the plural
     * form and fills its placeholder.
     */
    fun formatSeasonsCount(context: Context, seasonsCount: Int?): String = when {
        seasonsCount != null && seasonsCount > 0 ->
            context.resources.getQuantityString(R.plurals.watch_metadata_seasons, seasonsCount, seasonsCount)
        else -> ""
    }

    fun joinListWithSeparator(
        context: Context,
        strings: List<String>,
        usePrefix: Boolean = false
    ) = strings.joinNonBlank(context, R.string.details_separator, usePrefix)

    /**
     * Passes no separator resource or prefix flag, so the extension's own defaults apply.
     */
    fun joinStringsVarargs(context: Context, vararg strings: String) =
        strings.toList().joinNonBlank(context)

    fun joinArrayWithSeparator(context: Context, strings: Array<String>, usePrefix: Boolean = false) =
        joinListWithSeparator(context, strings.toList(), usePrefix)

    /**
     * Joins category names with the details separator; null when no name is left.
     */
    fun joinCategories(context: Context, categories: List<String>): String? =
        joinListWithSeparator(context, categories)
}
