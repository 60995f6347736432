/*
 * Maps each navigation-target tab value onto its matching DiscoverTab object. The when has no else
 * branch, so it must cover every value of that type.
 */
package de.elletec.plus.ui.mobile.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

fun NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.toDiscoverTab(): DiscoverTab =
    when (this) {
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.VIDEO_TV -> DiscoverTab.Watch
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC -> DiscoverTab.Music
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.PODCASTS -> DiscoverTab.Podcast
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MAGAZINE -> DiscoverTab.Magazine
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.AUDIOBOOKS -> DiscoverTab.Audiobooks
        // START_TAB becomes the placeholder, which DiscoverViewModel later turns into the first
        // available tab.
        NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.START_TAB -> DiscoverTab.StartTab
    }
