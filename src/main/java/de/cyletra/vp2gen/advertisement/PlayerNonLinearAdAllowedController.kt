package de.cyletra.vp2gen.advertisement

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Default implementation of [PlayerNonLinearAdAllowedProvider] that holds the current state
 * and provides access to it via [getIsNonLinearAdAllowed] and [isNonLinearAdAllowedFlow].
 */
class PlayerNonLinearAdAllowedController : PlayerNonLinearAdAllowedProvider {
    /**
     * Starts as true, so non-linear ads are allowed until setAllowNonLinearAd(false) is called.
     */
    private val _isNonLinearAdAllowedFlow = MutableStateFlow(true)

    override fun getIsNonLinearAdAllowed(): Boolean = _isNonLinearAdAllowedFlow.value

    /**
     * Exposed read-only so that only setAllowNonLinearAd can change the state.
     */
    override val isNonLinearAdAllowedFlow: StateFlow<Boolean>
        get() = _isNonLinearAdAllowedFlow

    override fun setAllowNonLinearAd(allow: Boolean) {
        _isNonLinearAdAllowedFlow.value = allow
    }
}
