/*
 * Defines the contract of a brand detail screen model. It combines navigation, snackbar, magazine
 * tracking and teaser tracking with brand data, teasers, description and UI state, plus a refresh
 * call and a teaser click handler.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.tracking.MagazineTrackingViewModel
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.ui.mobile.magazine.sections.brand.state.BrandDetailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BrandDetailViewModel :
    NavigationViewModel,
    SnackBarViewModel,
    MagazineTrackingViewModel,
    OnTrackableTeaserEventListener {

    fun refresh()

    val teasers: Flow<List<TeaserItem.Issue>?>

    /**
     * Unlike the other streams here, this is a StateFlow, so it always holds a current value that
     * a new collector gets at once.
     */
    val uiState: StateFlow<BrandDetailUiState>

    fun onTeaserClicked(item: TeaserItem)

    val description: Flow<String?>

    val brand: Flow<MagazineBrand?>
}
