package de.elletec.plus.functionality.core.navigation.entities

/**
 * Sealed, so an exhaustive `when` over it must name every subtype, and adding a target breaks such
 * matches until they handle it.
 */
sealed interface NavigationTarget {

    sealed interface Tv: NavigationTarget {

        data object Profiles : Tv

        data object StartPageAndClearTabs : Tv
        data class ProfileSelection(val isFromStartUp: Boolean) : Tv

        sealed class ProfileMenu : Tv {
            /**
             * Data objects carry no fields, so all uses compare equal.
             */
            data object SideDialog : ProfileMenu()
            data object ProfileToHelp : ProfileMenu()
        }

        sealed interface SubNavigation : Tv {
            data class TvWatchOverview(val overviewType: WatchOverviewType) : SubNavigation
            data object LiveTv : SubNavigation
            data object Sports : SubNavigation
            data object LiveEvent : SubNavigation
        }

        sealed interface TopicWorld : Tv {
            data class Details(val path: String) : Tv
            data object Overview : Tv
        }

        data class WebView(val url: String, val isJavaScriptEnabled: Boolean, val openAsActivity: Boolean) : Tv

        data class WatchRemoveFavoriteMenu(val rrn: String, val title: String, val imageUrl: String) : Tv

        /**
         * Unlike WatchRemoveFavoriteMenu, imageUrl may be null here, so code showing this menu
         * must cope with a missing image.
         */
        data class PodcastRemoveFavoriteMenu(val rrn: String, val title: String, val imageUrl: String?) : Tv

        data class SearchRemoveRecentlySearchedItem(
            val id: String,
            val title: String,
            val imageUrl: String,
        ) : Tv


        data class VideoPlayer(val videoPlayerParams: VideoPlayerParams) : Tv

        sealed interface Podcast : Tv {
            data class Details(val podcastId: String) : Podcast
            data class Info(val podcastId: String) : Podcast
            data class Player(val podcastId: String) : Podcast
            data class EpisodeDetails(val podcastId: String, val episodeId: String) : Podcast
            data class DetailsSortOrderDialog(val initialSortOrder: String) : Podcast
        }
    }
}
