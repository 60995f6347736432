package de.elletec.plus.ui.mobile.favorites.magazine.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import de.elletec.plus.ui.mobile.favorites.magazine.MagazineFavoritesRowFragment
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import androidx.lifecycle.lifecycleScope
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobooksFavoritesRowFragment
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.magazine.GetMagazineFavoritesUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineFilterType
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs I6 (signed in) and I7 from the program's start against the stand-in backend: a signed-in user's bookmark tap
 * on an article saves it (magazineAddFavorite); on the Library tab's hub every row reports, the magazine row then
 * holds it and shows its chip, and the row's title opens the magazine library with the saved article. The library's
 * pages (GetMagazineFavoritesUseCase): a phone asks for 16 items, a tablet for 24, an asked limit wins; each page says
 * whether another follows and from where.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MagazineLibraryTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // the token's uid claim names the default profile: the hub's audiobook row builds permissions for it alone
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                (((data["rest"] as MutableMap<String, Any?>)["auth"] as MutableMap<String, Any?>)["claims"] as MutableMap<String, Any?>)["uid"] = "profile-1"
                // a second saved article, so the library's pages can be cut
                @Suppress("UNCHECKED_CAST")
                ((data["main"] as Map<String, Any?>)["magazineArticles"] as List<MutableMap<String, Any?>>)[1]["favorite"] = true
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aBookmarkedArticleShowsInTheMagazineLibrary() {
        val activity = openMain()
        val nav = activity.navController()
        activity.signInFromLoginScreen()

        // I6 signed in: the bookmark tap saves the article, and the button turns to "remove"
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Article("rrn:magazine:article:a1"))
        waitUntil { nav.currentDestination?.id == R.id.magazineArticleFragment }
        val follow = { activity.shown().requireView().requireViewById<TextView>(R.id.btnFollow) }
        waitUntil { activity.shown().requireView().requireViewById<TextView>(R.id.tvTitle).text.toString() == "Tomaten im Topf" }
        follow().performClick()
        waitUntil { follow().text.toString() == activity.getString(R.string.remove_favorite) }

        // I7: Library tab -> the hub's magazine row -> the magazine library
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navFavoritesGraph
        waitUntil { activity.shown() is FavoritesFragment }
        // the hub's chips wait for every row's report: the audiobook row reports (its permissions need the token's uid
        // to name the selected profile), so does the podcast row (its favourite episodes: an empty getFavoritesV3 page)
        val hub = activity.shown() as FavoritesFragment
        val audiobooks = hub.childFragmentManager.fragments.filterIsInstance<AudiobooksFavoritesRowFragment>().single()
        var audiobooksReport: Any? = null
        hub.lifecycleScope.launch { audiobooksReport = audiobooks.rowTypes.first() }
        waitUntil { audiobooksReport != null }
        assertEquals(false, audiobooksReport)
        waitUntil { hub.binding.chipScrollView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, hub.binding.magazineChip.visibility)
        assertEquals(activity.getString(R.string.pager_tab_magazine), hub.binding.magazineChip.text.toString())
        val row = { hub.childFragmentManager.fragments.filterIsInstance<MagazineFavoritesRowFragment>().single().binding.vFavoritesRow }
        waitUntil { row().root.visibility == View.VISIBLE }
        row().viewSectionTitle.root.performClick()
        waitUntil { nav.currentDestination?.id == R.id.magazineFavoritesLibraryFragment }

        val rows = activity.shown().requireView().requireViewById<RecyclerView>(R.id.rvTeaserRows)
        waitUntil { rows.layOut(); "Tomaten im Topf" in rows.visibleTexts() }
        assertTrue(rows.visibleTexts().toString(), activity.getString(R.string.magazine_liked_articles) in rows.visibleTexts())

        val model = activity.shown().field("viewModel\$delegate").let { (it as Lazy<*>).value!! }
        val favorites = model.field("getMagazineFavoriteIdsUseCase") as GetMagazineFavoritesUseCase
        fun page(isTablet: Boolean, offset: Int, limit: Int?): PagedOffsetTeasers {
            val got = AtomicReference<PagedOffsetTeasers?>()
            val read = CoroutineScope(Dispatchers.IO).launch {
                got.set(favorites.getPagedFavorites(isTablet, MagazineFilterType.ARTICLE, offset, limit).dataFlow().filterNotNull().first())
            }
            waitUntil { got.get() != null }
            read.cancel()
            return got.get()!!
        }
        assertEquals(Triple(16, 2, null), page(isTablet = false, offset = 0, limit = null).let { Triple(it.limit, it.data.size, it.nextOffset) })
        assertEquals(24, page(isTablet = true, offset = 0, limit = null).limit)
        val first = page(isTablet = true, offset = 0, limit = 1)
        assertEquals(listOf("rrn:magazine:article:a1"), first.data.map { it.rrn })
        assertEquals(true to 1, first.hasNextPage to first.nextOffset)
        val last = page(isTablet = false, offset = 1, limit = 1)
        assertEquals(listOf("rrn:magazine:article:a2"), last.data.map { it.rrn })
        assertEquals(false to null, last.hasNextPage to last.nextOffset)
    }

    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
}
