/*
 * Defines the fixed set of pages the discover screen can show, each pairing a title string
 * resource with a lambda that builds that page's fragment on demand. StartTab is a placeholder
 * whose title is 0 and whose factory throws, so it must be resolved to a real tab before any page
 * is built.
 */
package de.elletec.plus.ui.mobile.discover

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.elletec.plus.functionality.shared.common.R
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverFragment
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.MagazineDiscoverFragment
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverFragment

/**
 * Each call of fragmentFactory creates a new fragment instance, so a pager can rebuild pages at
 * any time.
 */
sealed class DiscoverTab(
    @StringRes val titleRes: Int,
    val fragmentFactory: () -> Fragment,
) {
    // Stands for the first available tab and has no page of its own.
    data object StartTab : DiscoverTab(0, { error("Should not be instantiated") })

    data object Watch : DiscoverTab(
        titleRes = R.string.pager_tab_tv_and_video,
        fragmentFactory = { WatchDiscoverFragment() },
    )

    data object Music : DiscoverTab(
        titleRes = R.string.pager_tab_music,
        fragmentFactory = { MusicDiscoverFragment() },
    )

    data object Podcast : DiscoverTab(
        titleRes = R.string.pager_tab_podcast,
        fragmentFactory = { PodcastsDiscoverFragment() },
    )

    data object Magazine : DiscoverTab(
        titleRes = R.string.pager_tab_magazine,
        fragmentFactory = { MagazineDiscoverFragment() },
    )

    data object Audiobooks : DiscoverTab(
        titleRes = R.string.pager_tab_audiobooks,
        fragmentFactory = { AudiobookDiscoverFragment() },
    )
}
