/*
 * Holds the onboarding screen's navigation and analytics logic without touching any views.
 * Navigation requests are sent as targets on a channel that the fragment observes, and page-view
 * tracking runs as a coroutine in viewModelScope.
 */
package de.elletec.plus.ui.mobile.music.selectartist.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel class SelectArtistWelcomeViewModel
@Inject
constructor(private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase) : ViewModel() {

  // Created lazily on first access, which the fragment triggers when it connects the channel
  // during view setup.
  val navigationChannel: NavigationChannel by lazyNavigationChannel()

  fun navigateBack() {
    navigationChannel.send(NavigationTarget.Back)
  }

  // Back is sent before SelectArtist, so the onboarding screen is left before artist selection
  // opens.
  fun navigateToSelectArtist() {
    navigationChannel.send(NavigationTarget.Back)
    navigationChannel.send(NavigationTarget.Mobile.SelectArtist)
  }

  // Returns the launched Job so a caller could await or cancel it; it is also cancelled when
  // viewModelScope is cleared.
  fun onViewShown(): Job =
    viewModelScope.launch {
      trackAnalyticsEventUseCase(AnalyticsEvent.PageView(MusicTrackableContent.Onboarding))
    }
}
