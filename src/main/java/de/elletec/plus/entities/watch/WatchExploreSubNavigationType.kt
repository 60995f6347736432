/*
 * Closed set of eight singleton cases; because the class is sealed, a when over it can name every
 * case and needs no else branch.
 */
package de.elletec.plus.entities.watch

sealed class WatchExploreSubNavigationType {
    data object TopicWorld : WatchExploreSubNavigationType()
    data object LiveTV : WatchExploreSubNavigationType()
    data object Movies : WatchExploreSubNavigationType()
    data object Series : WatchExploreSubNavigationType()
    data object Shows : WatchExploreSubNavigationType()
    data object Sports : WatchExploreSubNavigationType()
    data object FastChannels : WatchExploreSubNavigationType()
    data object LiveEvents : WatchExploreSubNavigationType()
}
