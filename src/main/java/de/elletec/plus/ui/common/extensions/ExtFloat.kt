/*
 * Formats a float for display using the given locale's decimal separator, and drops the fraction
 * for whole numbers.
 */
package de.elletec.plus.ui.common.extensions

import java.util.Locale

fun Float.toLocalizedString(locale: Locale): String {
    // Whole values get no decimals and all others get exactly one: 3.0 gives 3, and 2.34 gives 2.3
    // (2,3 in a German locale). 1.98 is not whole, so it gives 2.0. Negative fractions such as
    // -1.5 leave a nonzero remainder and take the one-decimal branch.
    val format = if (this % 1 == 0f) "%.0f" else "%.1f"
    return String.format(locale, format, this)
}
