package de.elletec.plus.functionality.core.inappreview.util

/**
 * Abstracts the in-app review fallback time as a replaceable Long source.
 */
interface InAppReviewFallbackTimeProvider {
    fun getFallbackTime(): Long
}
