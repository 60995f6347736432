package de.elletec.plus.functionality.core.legal.text

import javax.inject.Inject
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType

/**
 * Use case to retrieve the URL of each bundled legal text that is used as a fallback.
 */
class GetLocalLegalTextFallbackUrlUseCase @Inject constructor() {

    /**
     * Exhaustive when: a new LegalTextType fails to compile until it gets a bundled asset URL
     * here.
     */
    fun getFallbackUrl(type: LegalTextType): String = when (type) {
        LegalTextType.IMPRINT -> "file:///android_asset/imprint.html"
        LegalTextType.PRIVACY -> "file:///android_asset/privacy.html"
        LegalTextType.TERMS_AND_CONDITIONS -> "file:///android_asset/terms.html"
    }
}
