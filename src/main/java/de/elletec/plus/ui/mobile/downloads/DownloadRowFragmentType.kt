/*
 * Ties each download row to the fragment class that shows it, and orders the rows by enum
 * position.
 */
package de.elletec.plus.ui.mobile.downloads

import androidx.fragment.app.Fragment
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksDownloadsRowFragment
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastDownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadRowFragment
import de.elletec.plus.ui.mobile.music.favorites.teaserrow.MusicDownloadRowFragment
import kotlin.reflect.KClass

internal enum class DownloadRowFragmentType(val relatedFragmentClassName: KClass<out DownloadRowFragment>?) {
    WATCH(WatchDownloadRowFragment::class),
    PODCAST(PodcastDownloadRowFragment::class),
    AUDIOBOOKS(AudiobooksDownloadsRowFragment::class),
    MUSIC(MusicDownloadRowFragment::class);

    companion object {
        /**
         * Matches only the exact runtime class. A subclass of a listed fragment, or any unlisted
         * fragment, makes first throw NoSuchElementException.
         */
        fun fromFragment(forFragment: Fragment) = DownloadRowFragmentType.entries.first {
            it.relatedFragmentClassName == forFragment::class
        }

        /**
         * Returns the entries declared earlier: for AUDIOBOOKS that is WATCH and PODCAST, and for
         * WATCH it is an empty list.
         */
        fun getTypesBefore(type: DownloadRowFragmentType) = DownloadRowFragmentType.entries.filter { it.ordinal < type.ordinal }
    }
}
