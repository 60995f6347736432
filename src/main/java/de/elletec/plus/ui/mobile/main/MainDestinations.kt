package de.elletec.plus.ui.mobile.main

/**
 * Destination sets that shape the main screen's toolbar, divider and bottom navigation
 * (MainActivity).
 */

/** The first screens of the four tabs: the toolbar shows the logo there. */
val TOP_LEVEL_DESTINATIONS: Set<Int> = setOf(
    R.id.discoverFragment,
    R.id.forYouFeedFragment,
    R.id.searchFragment,
    R.id.favoritesFragment,
)

/** Screens whose toolbar holds a search field. */
val searchDestinations: Set<Int> = setOf(
    R.id.searchFragment,
    R.id.selectArtistSearchFragment,
)

/** Screens that show the profile menu item (the avatar) in the toolbar. */
val profileMenuItemDestinations: Set<Int> = TOP_LEVEL_DESTINATIONS

/** Screens without the divider below the toolbar. */
val destinationsWithoutDivider: Set<Int> = searchDestinations

/** Full-screen flows that hide the bottom navigation. */
val destinationsWithoutBottomNavigation: Set<Int> = setOf(
    R.id.loginFragment,
    R.id.selectProfileFragment,
    R.id.selectArtistOnboardingFragment,
    R.id.magazineFullscreenImageFragment,
)

/** Screens treated as top level by the action bar besides the tabs: no Up arrow. */
val appBarConfigDestinations: Set<Int> = TOP_LEVEL_DESTINATIONS
