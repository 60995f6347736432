/*
 * Forwards a mobile navigation target from the follow flow to the header item's navigation
 * handler, adding no logic of its own.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

internal class FollowNavigationHandler(
    private val item: PodcastDetailsHeaderItem
) {
    suspend operator fun invoke(nav: NavigationTarget.Mobile) {
        item.getNavigationHandler().onNavigationRequired(nav)
    }
}
