package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.model.advertising.AdState
import java.net.URL
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlows always hold a current value, so new collectors get the latest state at once;
 * onNonLinearAdClick is a SharedFlow carrying click events. getAdvisorURL and isAdClickable may
 * return null.
 */
interface PlayerAdProgressProvider {

    /**
     * A flow with a value between 0 and 100 representing how much (in percentage) of the
     * current ad is already played.
     */
    val adProgressFlow: StateFlow<Int?>

    /**
     * Returns the [URL] of the advisory that should be presented if a user clicks on the advisory icon.
     */
    suspend fun getAdvisorURL(): URL?

    /**
     * A flow that will be updated whenever the advisory icon click is done.
     */
    val onNonLinearAdClick: SharedFlow<Unit>

    /**
     * Returns whether it is allowed to instruct opening the advisory or not.
     */
    suspend fun isAdClickable(): Boolean?

    /**
     * A flow that indicates if the progress indicator for the advertisement should be visible or not
     */
    val adProgressIndicatorVisibilityFlow: StateFlow<Boolean>

    /**
     * A flow with the duration of the linear video advertisement.
     */
    val commercialsDurationInSecFlow: StateFlow<Double?>

    /**
     * A flow with the current time (in seconds) of the linear ad.
     */
    val commercialsCurrentTimeInSecFlow: StateFlow<Double?>

    /**
     * @return the [AdState]
     */
    val adState: StateFlow<AdState?>
}
