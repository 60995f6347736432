package de.elletec.plus.ui.mobile.downloads

import androidx.fragment.app.Fragment
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import kotlin.reflect.KClass

/**
 * fromFragment matches the exact runtime class, so a subclass of a listed fragment finds no entry
 * and first throws.
 */
internal enum class DownloadRowFragmentType(val relatedFragmentClassName: KClass<out DownloadRowFragment>?) {
    WATCH(null), // WatchDownloadRowFragment: out of the build (build/excluded.txt)
    PODCAST(null), // PodcastDownloadRowFragment: out of the build (build/excluded.txt)
    AUDIOBOOKS(null), // AudiobooksDownloadsRowFragment: out of the build (build/excluded.txt)
    MUSIC(null); // MusicDownloadRowFragment: out of the build (build/excluded.txt)

    companion object {
        fun fromFragment(forFragment: Fragment) = DownloadRowFragmentType.entries.first {
            it.relatedFragmentClassName == forFragment::class
        }

        /**
         * Relies on declaration order, so getTypesBefore(AUDIOBOOKS) returns WATCH and PODCAST.
         * Reordering entries changes the result.
         */
        fun getTypesBefore(type: DownloadRowFragmentType) = DownloadRowFragmentType.entries.filter { it.ordinal < type.ordinal }
    }
}
