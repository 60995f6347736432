/*
 * Defines what the brand list screen reads and calls: a state flow of the screen state, a flow of
 * teaser lists, and actions for refresh, teaser clicks, page navigation and scroll position.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MagazineBrandListViewModel : NavigationViewModel, SnackBarViewModel, OnTrackableTeaserEventListener {
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest state at once.
     */
    val uiState: StateFlow<MagazineBrandListUiState>
    val events: Flow<List<TeaserItem>>
    fun refresh()
    fun onTeaserClick(item: TeaserItem)
    fun navigateToPage(pageClass: KClass<*>?)
    fun setScrollPosition(scrollPositionX: Int, scrollPositionY: Int)
}
