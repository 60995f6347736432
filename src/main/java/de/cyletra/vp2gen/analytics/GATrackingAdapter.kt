package de.cyletra.vp2gen.analytics

/**
 * Only category and action are required; every other argument may be null.
 */
interface GATrackingAdapter {

    /**
     * Sends a tracking event with optional label, value, metrics and dimensions.
     */
    fun sendEvent(category: String, action: String, label: String? = null, value: Int? = null, metrics: Map<Int, Float>? = null, dimensions: Map<Int, String>? = null)
}
