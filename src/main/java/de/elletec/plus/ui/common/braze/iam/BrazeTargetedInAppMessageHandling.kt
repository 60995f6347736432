package de.elletec.plus.ui.common.braze.iam

import de.elletec.plus.ui.common.routing.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

interface BrazeTargetedInAppMessageHandling {

    val brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Whether handling of targeted in-app messages is enabled.
     */
    fun observeHandlingEnabled(): Flow<Boolean>

    /**
     * Whether handling of targeted in-app messages for a specific [Route] can be allowed right now.
     *
     * @param route the route to check.
     * @return true if handling for that [Route] can be allowed right now.
     */
    fun canHandleRoute(route: Route): Boolean {
        return brazeInAppMessageHandler.showMessage(route.trimmedPattern)
    }

    /**
     * Observes changes in the current [route] or the config for handling of targeted in-app messages.
     *
     * @param route the stream of current routes.
     *
     * @return a stream of the current absolute routes, emitted while handling is enabled.
     */
    fun startHandlingForRoute(route: Flow<Route>): Flow<Route> {
        // combine emits nothing until both sources have emitted: no route passes before handling
        // is first enabled, relative and repeated routes are dropped, and a later false stops
        // emissions until handling is enabled again.
        return combine(
            observeHandlingEnabled()
                .distinctUntilChanged(),
            route.distinctUntilChanged().filter { it.isAbsolute }
        ) { enabled, currentRoute ->
            // only the current route is passed on, and only while handling is enabled
            if (enabled) currentRoute else null
        }.filterNotNull()
    }

}
