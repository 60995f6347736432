/*
 * Pairs a locale with an optional display label, which may be null.
 */
package de.cyletra.vp2gen.model.meta

import java.util.Locale

data class PlayerLanguage(val locale: Locale, val label: String? = null) {

    companion object {
        val german = PlayerLanguage(Locale.GERMAN, "Deutsch")
    }
}
