package de.elletec.plus.ui.mobile.magazine

import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R as AppR
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs I2-I6 from the program's start against the stand-in backend: the launcher opens MainActivity, the Magazine
 * sub-tab shows the discover page, and its teasers lead on through the main graph's magazine screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MagazineScreensTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    /** I2: the brand row's title area ("show all") opens the brand list, which shows every brand of the data. */
    @Test
    fun brandRowOpensTheBrandList() {
        val (activity, nav) = openMagazineTab()
        val rows = activity.requireViewById<RecyclerView>(R.id.rvTeaserRows)
        val brandRow = rows.findViewByText("Magazine")!!
        (brandRow.parent as View).performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineBrandListFragment }

        val brands = activity.shown().requireView().requireViewById<RecyclerView>(R.id.rvBrands)
        waitUntil { brands.adapter?.itemCount == 2 }
        brands.layOut()
        assertTrue(brands.visibleTexts().toString(), "GARTEN & HAUS" in brands.visibleTexts())
    }

    /** I3: a brand teaser of the discover page's brand row opens its brand page: its name and its issues row. */
    @Test
    fun brandTeaserOpensTheBrand() {
        val (activity, nav) = openMagazineTab()
        activity.requireViewById<RecyclerView>(R.id.rvTeaserRows).findViewByText("GARTEN & HAUS")!!.itemRoot().performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }

        val page = activity.shown().requireView()
        waitUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Garten & Haus" }
        val issues = page.requireViewById<View>(R.id.viewOtherIssuesRow).requireViewById<RecyclerView>(R.id.rvTeaserItems)
        waitUntil { issues.adapter?.itemCount == 1 }
    }

    /** I4: the brand page's issue teaser opens the issue page: its title line and its table of contents. */
    @Test
    fun issueTeaserOpensTheIssue() {
        val (activity, nav) = openMagazineTab()
        nav.navigate(de.elletec.plus.ui.mobile.main.NavMainGraphDirections.actionToMagazineBrandDetailsFragment("garten-haus"))
        waitUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }
        val issues = activity.shown().requireView().requireViewById<View>(R.id.viewOtherIssuesRow).requireViewById<RecyclerView>(R.id.rvTeaserItems)
        waitUntil { issues.adapter?.itemCount == 1 }
        issues.layOut()
        issues.getChildAt(0).performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineIssueDetailsFragment }

        val page = activity.shown().requireView()
        waitUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Ausgabe 4/2024 Garten & Haus" }
        waitUntil { page.requireViewById<RecyclerView>(R.id.rvIssueToc).adapter?.itemCount == 2 }
    }

    /** A brand id without the RRN prefix (as links carry it) is lowercased and prefixed: "Kueche" loads the same brand. */
    @Test
    fun aBareBrandIdIsPrefixed() {
        val (activity, nav) = openMagazineTab()
        nav.navigate(de.elletec.plus.ui.mobile.main.NavMainGraphDirections.actionToMagazineBrandDetailsFragment("Kueche"))
        waitUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }
        val page = activity.shown().requireView()
        waitUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Kochen heute" }
    }

    /**
     * I5: the issue page's table of contents opens the article (stage title, content blocks with the image's caption);
     * a tap on the image opens it full screen with its caption.
     */
    @Test
    fun tocArticleOpensTheArticleAndItsImageFullScreen() {
        val (activity, nav) = openArticle()
        val content = activity.shown().requireView().requireViewById<RecyclerView>(R.id.rvContent)
        assertTrue(content.visibleTexts().toString(), "Tomaten auf dem Balkon" in content.visibleTexts())

        content.findViewById<View>(R.id.ivImage)!!.performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineFullscreenImageFragment }
        assertEquals("Tomaten auf dem Balkon", nav.currentBackStackEntry!!.arguments!!.getString("caption"))
    }

    /** I6: a guest's bookmark tap on the article asks to sign in (the magazine sign-in dialog); cancel closes it. */
    @Test
    fun aGuestsBookmarkTapAsksToSignIn() {
        val (activity, nav) = openArticle()
        activity.shown().requireView().requireViewById<View>(R.id.btnFollow).performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineSignInDialogFragment }

        val dialog = activity.navHost().childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        dialog.requireView().requireViewById<View>(R.id.btnCancelDialog).performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineArticleFragment }
    }

    /** The discover page's load error (the backend away) shows the error page; its retry loads the page once it is back. */
    @Test
    fun aLoadErrorShowsTheErrorPageWhoseRetryLoads() {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(AppR.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        StandInHost.stop(backend)
        tabs().getTabAt(4)!!.select()
        val error = { activity.findViewById<ErrorFullscreenView>(R.id.viewErrorPage) }
        val title = activity.getString(AppR.string.view_error_page_loading_problems_title)
        waitUntil { error()?.let { it.isShown && it.findText(title) != null } == true }

        backend = StandInHost.start()
        error()!!.requireViewById<View>(R.id.btnActionPrimary).performClick()
        waitUntil { activity.requireViewById<RecyclerView>(R.id.rvTeaserRows).let { it.isShown && (it.adapter?.itemCount ?: 0) >= 4 } }
        assertEquals(View.GONE, error()!!.visibility)
    }

    /** Issue i1's table of contents -> its first article, once its stage and content blocks are shown. */
    private fun openArticle(): Pair<MainActivity, NavController> {
        val (activity, nav) = openMagazineTab()
        nav.navigate(de.elletec.plus.ui.mobile.main.NavMainGraphDirections.actionToMagazineIssueDetailsFragment("rrn:magazine:issue:i1"))
        waitUntil { nav.currentDestination?.id == AppR.id.magazineIssueDetailsFragment }
        val toc = activity.shown().requireView().requireViewById<RecyclerView>(R.id.rvIssueToc)
        waitUntil { toc.adapter?.itemCount == 2 }
        toc.layOut()
        toc.findText("Tomaten im Topf")!!.clickableAncestor()!!.performClick()
        waitUntil { nav.currentDestination?.id == AppR.id.magazineArticleFragment }

        val page = { activity.shown().requireView() }
        waitUntil { page().requireViewById<TextView>(R.id.tvTitle).text.toString() == "Tomaten im Topf" }
        waitUntil { (page().requireViewById<RecyclerView>(R.id.rvContent).adapter?.itemCount ?: 0) >= 3 }
        page().layOut()
        return activity to nav
    }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment

    /** The list item that holds this view (a teaser's root, which takes the click). */
    private fun View.itemRoot(): View = if (parent is RecyclerView) this else (parent as View).itemRoot()

    private fun openMagazineTab(): Pair<MainActivity, NavController> {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(AppR.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(4)!!.select()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvTeaserRows)?.let { it.isShown && (it.adapter?.itemCount ?: 0) >= 4 } == true }
        activity.requireViewById<RecyclerView>(R.id.rvTeaserRows).layOut()
        val nav = activity.navController()
        return activity to nav
    }

    private fun View.findViewByText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewByText(text) }
        else -> null
    }
}
