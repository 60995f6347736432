package de.cyletra.vp2gen.advertisement

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface to be used internally to access the NonLinearAdAllowed state.
 */
interface PlayerNonLinearAdAllowedProvider {
    /**
     * Lets callers read the current value without collecting the flow.
     */
    fun getIsNonLinearAdAllowed(): Boolean
    val isNonLinearAdAllowedFlow: StateFlow<Boolean>
    fun setAllowNonLinearAd(allow: Boolean)
}
