package de.elletec.plus.ui.common.webview

import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

/**
 * Type of static page to show.
 */
enum class StaticPageType {
    PRIVACY,
    IMPRINT,
    TERMS_AND_CONDITIONS;

    /**
     * Converts to [LegalTextType].
     *
     * @return The [LegalTextType] equivalent domain model of this UI model.
     */
    fun toLegalTextType(): LegalTextType {
        // The `when` is exhaustive, so a new constant won't compile until it is mapped.
        return when (this) {
            PRIVACY -> LegalTextType.PRIVACY
            IMPRINT -> LegalTextType.IMPRINT
            TERMS_AND_CONDITIONS -> LegalTextType.TERMS_AND_CONDITIONS
        }
    }
}
