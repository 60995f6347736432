package de.elletec.plus.functionality.core.inappreview.util

/**
 * Returns the fixed file-level fallback delay, fourteen days in milliseconds.
 */
class InAppReviewFallbackTimeProviderImpl : InAppReviewFallbackTimeProvider {
    override fun getFallbackTime(): Long = getFallbackDelay()
}
