package de.elletec.plus.ui.mobile.favorites.fragment

import androidx.fragment.app.Fragment
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import kotlin.reflect.KClass

/**
 * Declaration order is the row order. getPrecedingTypes compares ordinals, so reordering entries
 * shifts the computed row positions.
 */
enum class FavoriteRowFragmentType(val relatedFragmentClassName: KClass<out FavoritesRowFragment>?) {
    WATCH(null), // WatchFavoritesRowFragment: out of the build (build/excluded.txt)
    MUSIC(null), // MusicFavoritesRowFragment: out of the build (build/excluded.txt)
    PODCAST(null), // PodcastFavoritesRowFragment: out of the build (build/excluded.txt)
    AUDIOBOOKS(null), // AudiobooksFavoritesRowFragment: out of the build (build/excluded.txt)
    MAGAZINE(null); // MagazineFavoritesRowFragment: out of the build (build/excluded.txt)

    /**
     * findTypeForFragment matches the exact runtime class, so a subclass or an unlisted fragment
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

            // For PODCAST this yields WATCH and MUSIC. For WATCH it yields an empty list.
            return FavoriteRowFragmentType.values().filter { rowFragmentType ->
                rowFragmentType.ordinal < favoriteRowFragmentType.ordinal
            }
        }
    }
}
