/*
 * Passes a mobile navigation target from the podcast header item straight to its
 * navigationHandler.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

private suspend fun PodcastDetailsHeaderItem.navigateToTarget(
    target: NavigationTarget.Mobile,
) {
    navigationHandler.navigate(target)
}
