/*
 * Routes an incoming special URI to one of three destinations through the navigation channel: back
 * when the URI is null, the music discover screen under a specials path, or a topic world screen.
 * A URI that is a key in the slug map goes to its topic world only when the forwarding feature
 * toggle reads enabled, and otherwise falls back to the discover screen. That toggle check runs in
 * a coroutine on viewModelScope, so only that case sends its target later; the other two send at
 * once.
 */
package de.elletec.plus.ui.mobile.music.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@HiltViewModel
class SpecialToTopicWorldForwardingViewModel @Inject constructor(
    private val featureToggleUseCase: GetFeatureToggleUseCase
) : ViewModel() {

    /**
     * Every route decided by evaluateUri is sent through this channel; the view model never
     * navigates directly.
     */
    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    // Special slugs that have a matching topic world
    private val topicSlugs = mapOf(
        "comedy" to "comedy",
        "romantik" to "romantik",
        "true-crime" to "true-crime",
        "zeitreise" to "zeitreise",
        "fussball" to "fussball",
        "stars" to "stars-und-sternchen",
        "kids" to "kids",
        "reality" to "reality",
        "nfl" to "nfl",
        "formel-1" to "formel-1"
    )

    private fun navigateBack() = navigationChannel.send(NavigationTarget.Back)

    private fun navigateToMusicDiscover(uri: String) {
        // The raw URI is wrapped in the specials path, so "comedy" becomes "/specials/comedy".
        val specialUri = "/specials/%s".format(uri)
        navigationChannel.send(NavigationTarget.Mobile.MusicDiscover(specialUri, true))
    }

    private fun navigateToTopicWorld(topicSlug: String) {
        navigationChannel.send(NavigationTarget.Mobile.TopicWorld(topicSlug, true))
    }

    fun evaluateUri(uri: String?) {
        if (uri == null) {
            navigateBack()
        } else if(topicSlugs[uri] == null) {
            // URIs with no topic world skip the feature toggle entirely and go straight to
            // discover.
            navigateToMusicDiscover(uri)
        } else {
            viewModelScope.launch {
                // A missing toggle maps to null rather than false, which the equality check below
                // also treats as off.
                val topicWorldsOnSpecialsEnabledFlow = featureToggleUseCase
                    .getFeatureToggle(FeatureToggleSpecification.ForwardSpecialsToTopicWorldsEnabled)
                    .map { it?.isEnabled }
                // Only the first emission counts; an empty flow, a null toggle or false all fall
                // back to discover.
                if(topicWorldsOnSpecialsEnabledFlow.firstOrNull() == true) {
                    // getValue cannot miss here because the branch above already found the key;
                    // for example "stars" resolves to "stars-und-sternchen".
                    navigateToTopicWorld(topicSlugs.getValue(uri))
                } else {
                    navigateToMusicDiscover(uri)
                }
            }
        }
    }
}
