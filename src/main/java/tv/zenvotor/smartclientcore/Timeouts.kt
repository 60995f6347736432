package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

/**
 * Defines various timeouts for the Ad request process.
 * 
 * @property adRequest The timeout for an Ad request.
 * @property adRequestChain The total timeout for the AdRequest time-cycle.
 * @property adSlotRequest The timeout for the AdServer AdSlot request.
 * @property contentRequest The timeout for the AdServer Content request.
 * @property nonlinearMaxDuration The duration timeout for nonlinear ads.
 * @property videoRequest The timeout for the AdServer video request.
 * @property vpaidReadiness The readiness timeout for VPAID ads.
 * @property vpaidRequest The timeout for requesting a VPAID ad.
 */
@Generated
data class Timeouts(
    val adRequest: Number = 1,           // Timeout for an Ad request
    val adRequestChain: Number = 2,      // Total timeout for the AdRequest chain
    val adSlotRequest: Number = 4,       // Timeout for the AdServer AdSlot request
    val contentRequest: Number = 3,      // Timeout for the AdServer Content request
    val nonlinearMaxDuration: Number = 10, // Maximum duration for nonlinear ads
    val videoRequest: Number = 3,        // Timeout for the AdServer video request
    val vpaidReadiness: Number = 3,      // Readiness timeout for VPAID ads
    val vpaidRequest: Number = 1         // Timeout for VPAID ad request
):JSONConvertible
