package de.elletec.plus.functionality.core.navigation.entities

/**
 * Sealed, so an exhaustive `when` over targets stops compiling until a new subtype is handled.
 */
sealed interface NavigationTarget {

    sealed interface Mobile : NavigationTarget {

        /**
         * Targets without parameters are data objects: single instances with equality and a
         * readable toString.
         */
        data object InsufficientCreditsDialog : Mobile
        data object ForceUpdateDialog : Mobile
        data object MagazineSignInDialog : Mobile
        data class MagazineLimitedDialog(val isIssue: Boolean) : Mobile
        data object MigrateToMpaDialog : Mobile
        data object Login : Mobile
        data object LoginToProfiles : Mobile
        /**
         * Compared by value: FavoritesWatch() equals FavoritesWatch(false) but not
         * FavoritesWatch(true).
         */
        data class FavoritesWatch(val openDownloads: Boolean = false) : Mobile
        data class FavoritesPodcast(val openDownloads: Boolean = false) : Mobile

        sealed interface Magazine : Mobile {

            data class Brand(val rrn: String) : Magazine
            data object BrandList : Magazine
            data class Issue(val rrn: String) : Magazine

            data class Article(val articleRrn: String) : Magazine

            data class FullscreenImage(
                val imageUrl: String,
                val caption: String?,
                val credit: String?,
            ) : Magazine
        }

        sealed interface LiveEvent : Mobile {
            data object LiveEventsOverview : LiveEvent

            data class LiveEventDetails(val eventId: String) : LiveEvent
        }

        data object LiveTvFastOverview : Mobile

        data class LiveTvFastDetails(val rrn: String) : Mobile

        data class LiveTvDetails(val rrn: String) : Mobile

        data class MusicAlbumDetails(
            val albumId: String,
            val trackId: String? = null,
        ) : Mobile

        data class MusicAddToPlaylist(val defaultTitle: String, val trackIds: List<String>) : Mobile

        data class MusicArtistDetails(val artistId: String) : Mobile

        /**
         * Both deeplink ids default to null, so FormatDetails(id) carries only the format id.
         */
        data class FormatDetails(
            val formatId: String,
            val deeplinkSeasonId: String? = null,
            val deeplinkEpisodeId: String? = null,
        ) : Mobile

        data class MovieDetails(
            val movieId: String,
            val query: String? = null,
        ) : Mobile
    }
}
