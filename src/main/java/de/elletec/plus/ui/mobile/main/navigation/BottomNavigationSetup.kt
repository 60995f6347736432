package de.elletec.plus.ui.mobile.main.navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.main.R

/** The tabs of the main screen: the ids of the bottom navigation items, each a nested graph of the main graph. */
val bottomNavigationViewItemIds: Set<Int> = setOf(
    R.id.navDiscoverGraph,
    R.id.navForYouFeedGraph,
    R.id.navSearchGraph,
    R.id.navFavoritesGraph,
)

private fun MenuItem.toBottomNavigationItem(): BottomNavigationUtils.Item? = when (itemId) {
    R.id.navDiscoverGraph -> BottomNavigationUtils.Item.Discover
    R.id.navForYouFeedGraph -> BottomNavigationUtils.Item.ForYouFeed
    R.id.navSearchGraph -> BottomNavigationUtils.Item.Search
    R.id.navFavoritesGraph -> BottomNavigationUtils.Item.Favorites
    else -> null
}

/**
 * Ties the bottom navigation to the nav controller: a tap opens the tab's graph and tells [bottomNavigationUtils];
 * a tap on the open tab tells it too and goes back to the tab's first screen when that is on the back stack
 * ([isOnBackStack] checks a destination id).
 */
fun BottomNavigationView.setupWithNavigation(
    navController: NavController,
    bottomNavigationUtils: BottomNavigationUtils,
    isOnBackStack: (Int) -> Boolean,
) {
    setupWithNavController(navController)
    setOnItemSelectedListener { item ->
        item.toBottomNavigationItem()?.let(bottomNavigationUtils::bottomNavigationItemSelected)
        NavigationUI.onNavDestinationSelected(item, navController)
    }
    setOnItemReselectedListener { item ->
        item.toBottomNavigationItem()?.let(bottomNavigationUtils::bottomNavigationItemReselected)
        val tabStart = (navController.graph.findNode(item.itemId) as? NavGraph)?.startDestinationId ?: return@setOnItemReselectedListener
        if (isOnBackStack(tabStart)) navController.popBackStack(tabStart, false)
    }
}
