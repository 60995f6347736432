package de.cyletra.vp2gen.analytics

/**
 * Reports player control events; customDimension pairs an Int key with its String value.
 */
interface GAReportingProvider {

    /**
     * Reports a control event with the given label and an optional custom dimension.
     */
    fun reportControlEvent(label: String, customDimension: Pair<Int, String>? = null)
}
