/*
 * Ties each favorites row category to the fragment class that displays it, with declaration order
 * serving as row order. The companion looks up an entry by a fragment's exact runtime class and
 * lists the entries ordered before a given one.
 */
package de.elletec.plus.ui.mobile.favorites.fragment

import androidx.fragment.app.Fragment
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastFavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchFavoritesRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicFavoritesRowFragment
import kotlin.reflect.KClass

/**
 * Moving an entry changes every ordinal-based result.
 */
enum class FavoriteRowFragmentType(val relatedFragmentClassName: KClass<out FavoritesRowFragment>?) {
    WATCH(WatchFavoritesRowFragment::class),
    MUSIC(MusicFavoritesRowFragment::class),
    PODCAST(PodcastFavoritesRowFragment::class),
    AUDIOBOOKS(AudiobooksFavoritesRowFragment::class),
    MAGAZINE(MagazineFavoritesRowFragment::class);

    /**
     * findTypeForFragment uses first, so a fragment whose class matches no entry, even a subclass,
     * throws NoSuchElementException.
     */
    companion object {

        /**
         * Returns enum type of given [forFragment].
         */
        fun findTypeForFragment(forFragment: Fragment) = values().first { fragmentType ->
            fragmentType.relatedFragmentClassName == forFragment::class
        }

        /**
         * Returns all [FavoriteRowFragmentType] values before
         * the [FavoriteRowFragmentType] based on [ordinal]
         */
        fun getPrecedingTypes(
            favoriteRowFragmentType: FavoriteRowFragmentType
        ): List<FavoriteRowFragmentType> {

            // Ordinals are compared, so PODCAST (ordinal 2) yields [WATCH, MUSIC] and WATCH yields
            // an empty list.
            return FavoriteRowFragmentType.values().filter { rowFragmentType ->
                rowFragmentType.ordinal < favoriteRowFragmentType.ordinal
            }
        }
    }
}
