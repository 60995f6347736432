package de.elletec.plus.ui.common.routing

import kotlinx.coroutines.flow.Flow

/**
 * Interface for retrieving routes that should be observed and matched against incoming links.
 */
interface RouteProviding {
    /**
     * Observes routes that should be monitored for incoming link matching.
     * The emitted objects can be any type representing routes.
     *
     * @return Flow of routes to monitor
     */
    fun observeRoutes(): Flow<Route>
}
