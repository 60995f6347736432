/*
 * Shows the episode's context popup menu in Compose and sends its item clicks and its dismissal
 * back to the fragment. The favorite state from the fragment's favorite view model decides which
 * menu resource is shown. A selected item toggles the favorite, shares the episode or opens the
 * podcast, and dismissing the menu clears the fragment's isContextMenuOpen flag.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.extensions.context
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlMenuResPopupMenu
import de.elletec.plus.ui.mobile.podcastepisodedetails.databinding.FragmentPodcastEpisodeDetailsBinding

class EpisodeContextPopupMenuContent(
    private val fragment: PodcastEpisodeDetailsFragment,
    private val binding: FragmentPodcastEpisodeDetailsBinding,
    private val expanded: Boolean
) {

    @Composable
    fun renderMenu() {
        // The state is collected with lifecycle awareness, so a change to the favorite flag
        // recomposes this function and switches the menu resource.
        val isFavorite by fragment.viewModelFavorite.isFavorite.collectAsStateWithLifecycle()

        RtlMenuResPopupMenu(
            binding.context,
            if (isFavorite) R.menu.podcast_episode_details_favorited_context_popup_menu else R.menu.podcast_episode_details_context_popup_menu,
            expanded,
            onClick = {
                onContextMenuItemSelected(fragment, it)
            },
            onDismissed = {
                onContextMenuDismissed(fragment)
            }
        )
    }

    private fun onContextMenuDismissed(fragment: PodcastEpisodeDetailsFragment) {
        // Resetting this shared flag is all the dismissal does; expanded is a constructor value
        // that this class never changes.
        fragment.isContextMenuOpen.value = false
    }

    private fun onContextMenuItemSelected(
        fragment: PodcastEpisodeDetailsFragment,
        itemId: Int
    ) {
        // Item ids not listed below fall through and are ignored.
        when (itemId) {
            R.id.tvAddToFavorite, R.id.tvRemoveFromFavorite -> {
                fragment.viewModelFavorite.toggleFavorite()
            }

            R.id.tvShare -> {
                fragment.viewModel.share()
            }

            R.id.tvShowPodcast -> {
                // The podcast id comes from the fragment's arguments, not from the episode state.
                fragment.navigationHandler.navigate(NavigationTarget.Mobile.PodcastDetails(fragment.requireArgs.podcastId))
            }
        }
    }
}
