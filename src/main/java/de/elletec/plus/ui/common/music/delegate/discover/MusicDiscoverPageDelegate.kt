/*
 * Defines the contract for the music discover page: page content, errors and one-off events are
 * exposed as flows for a view model to collect, and the UI calls actions to page, refresh, handle
 * clicks and switch the Deezer logo.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.ui.common.general.loading.refresh.ViewModelDelegate
import de.elletec.plus.ui.common.music.common.SnackBarMessage
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The music discover page's state and actions, shared by the view models that show it (they delegate to
 * MusicDiscoverPageDelegateImpl).
 */
interface MusicDiscoverPageDelegate : ViewModelDelegate {
    /**
     * A SharedFlow rather than a StateFlow, so snack bar messages arrive as events with no current
     * value to read.
     */
    val refreshEvents: SharedFlow<SnackBarMessage>
    val showDeezerLogo: StateFlow<Boolean>
    val deezerLogoVisible: StateFlow<Boolean>
    val musicDiscoverPageHeader: Flow<MusicPage.MusicPagePurpose>
    val musicDiscoverPageTitle: Flow<String?>
    val musicSpecialPagesTrackingData: Flow<MusicPage.TrackingData?>
    val teaserRowsDiscover: Flow<List<TeaserRowMusic>>
    /**
     * Errors come as two separate nullable flows, so each source can be observed and shown on its
     * own.
     */
    val errorRtl: Flow<AppError?>
    val errorDeezer: Flow<AppError?>
    val isRefreshing: Flow<Boolean>
    val navigationEvents: Flow<NavigationTarget>

    fun loadNextPage()
    fun refreshMusicDiscoveryPageData()
    fun onRowTitleClick(row: TeaserRowMusic)
    fun onTeaserItemClicked(item: TeaserWidgetMusicBase)
    /**
     * Paired with disableDeezerLogo, this lets callers switch the logo, since the logo flows are
     * exposed only as read-only StateFlows.
     */
    fun enableDeezerLogo()
    fun disableDeezerLogo()
}
