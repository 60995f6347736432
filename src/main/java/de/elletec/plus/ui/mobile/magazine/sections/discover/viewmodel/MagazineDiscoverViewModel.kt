package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * # Interface MagazineDiscoverViewModel
 *
 * This interface defines the public contract to be used
 * when communicating with [MagazineDiscoverViewModelImpl]
 */
public interface MagazineDiscoverViewModel : NavigationViewModel, SnackBarViewModel, OnTrackableTeaserEventListener {

    /**
     * Uistate to store all information related to MagazineDiscover
     */
    public val uiState: StateFlow<MagazineDiscoverUiState>

    /**
     * The teaser rows to show, mapped from uiState; null while no data has arrived.
     */
    val snackBarEvents: Flow<MagazineTeaserRowWrapper>

    /**
     * Emits when the Discover tab is reselected while the screen is resumed.
     */
    val scrollToTopEvents: Flow<Unit>

    fun trackTeaserEvent(trackableTeaser: TrackableTeaser)

    /**
     * Function that actually fetches the data for Discover. Call it whenever you want to update Discover
     */
    public fun refresh()

    /**
     * Each TeaserType maps one-to-one onto a DiscoverRowVariants value through toRowVariant.
     */
    public fun onShowAllClicked(type: TeaserType)

    /**
     * Carries both a navigation target and tracking data, unlike onTeaserSelected, which takes
     * only the teaser.
     */
    public fun onHighlightBannerClicked(navigationTarget: NavigationTarget, trackableTeaser: TrackableTeaser)

    /**
     * Callback for click events on a given teaser
     * @param teaser The teaser to be clicked
     */
    public fun onTeaserClicked(teaser: TeaserItem)
}
