/*
 * Formats an optional age rating. getFormattedAgeRating reads a label resource, uppercases its
 * first character and hands it to formatRating as a Format. If the label has a placeholder, the
 * age is put into it. If the label is blank, the bare age is returned, and otherwise the result is
 * an empty string. A null or negative age also yields "".
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import de.elletec.plus.ui.common.R

data class LiveEventAgeRatingString(private val age: Int?) {

    private fun formatAge(format: String): String {
        // A format that throws, such as one with more placeholders than the single age argument,
        // yields "".
        return runCatching { String.format(format, age) }.getOrNull() ?: ""
    }

    private fun getAgeRatingLabel(context: Context): Format {
        return Format(
            context.getString(R.string.watch_metadata_agerating)
                .replaceFirstChar { it.uppercase() }
        )
    }

    fun formatRating(format: Format): String {
        return when {
            hasAge() && format.matchesPlaceholder() -> formatAge(format.format)
            hasAge() && format.isBlank() -> age.toString()
            else -> ""
        }
    }

    fun hasAge(): Boolean = age != null && age >= 0

    fun getFormattedAgeRating(context: Context): String = formatRating(getAgeRatingLabel(context))

    @JvmInline
    value class Format(val format: String) {
        fun isBlank(): Boolean = format.isBlank()

        fun matchesPlaceholder(): Boolean {
            // Matches plain or positional integer and string placeholders, e.g. "%d", "%s" or
            // "%1$d".
            return format.contains("(%[0-9]+\\\$d|%d|%[0-9]+\\\$s|%s)".toRegex())
        }
    }
}
