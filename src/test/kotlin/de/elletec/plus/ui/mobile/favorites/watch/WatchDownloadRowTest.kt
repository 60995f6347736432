package de.elletec.plus.ui.mobile.favorites.watch

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadData
import de.elletec.plus.functionality.watch.watchvod.downloads.downloadMovie
import de.elletec.plus.functionality.watch.watchvod.downloads.signIn
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.dialogs.download.WatchLibraryDownloadFragment
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job E2 from the program's start, signed in, after a movie's download (E1): the Library tab's watch download row
 * (WatchDownloadRowFragment, GetDownloadedTeaserUseCase) shows the movie; a long press opens the library download sheet
 * (WatchLibraryDownloadFragment), whose remove entry cancels the download (CancelVideoDownloadUseCase) and the row
 * no longer shows it. (The row lists the download once the hub leaves Loading: every favourites row reports for the
 * signed-in account, see MagazineLibraryTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchDownloadRowTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(downloadData(uid = true))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theLibraryRowShowsTheDownloadAndItsSheetRemovesIt() {
        val activity = openMain()
        activity.signIn()
        activity.downloadMovie()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment is FavoritesFragment }
        val hub = navHost.childFragmentManager.primaryNavigationFragment as FavoritesFragment
        val row = hub.childFragmentManager.fragments.filterIsInstance<WatchDownloadRowFragment>().single()
        var teaser: View? = null
        waitUntil {
            hub.requireView().layOut()
            teaser = row.requireView().takeIf { it.isShown }?.findText("Nachtfahrt")?.clickableAncestor()
            teaser != null
        }

        teaser!!.performLongClick()
        waitUntil { navHost.childFragmentManager.fragments.any { it is WatchLibraryDownloadFragment && it.view != null } }
        val sheet = navHost.childFragmentManager.fragments.first { it is WatchLibraryDownloadFragment } as WatchLibraryDownloadFragment
        sheet.binding.tvRemoveDownload.performClick()
        waitUntil {
            hub.requireView().layOut()
            !row.requireView().isShown || row.requireView().findText("Nachtfahrt") == null
        }
        activity.finish()
    }
}
