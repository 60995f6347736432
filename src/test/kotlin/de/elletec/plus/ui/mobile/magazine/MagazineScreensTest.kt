package de.elletec.plus.ui.mobile.magazine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.R as AppR

/**
 * Jobs I2-I5 from the program's start against the stand-in backend: the launcher opens MainActivity, the Magazine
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
        idleUntil { nav.currentDestination?.id == AppR.id.magazineBrandListFragment }

        val brands = shown(activity).requireView().requireViewById<RecyclerView>(R.id.rvBrands)
        idleUntil { brands.adapter?.itemCount == 2 }
        brands.layoutWide()
        assertTrue(brands.texts().toString(), "GARTEN & HAUS" in brands.texts())
    }

    /** I3: a brand teaser of the discover page's brand row opens its brand page: its name and its issues row. */
    @Test
    fun brandTeaserOpensTheBrand() {
        val (activity, nav) = openMagazineTab()
        activity.requireViewById<RecyclerView>(R.id.rvTeaserRows).findViewByText("GARTEN & HAUS")!!.itemRoot().performClick()
        idleUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }

        val page = shown(activity).requireView()
        idleUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Garten & Haus" }
        val issues = page.requireViewById<View>(R.id.viewOtherIssuesRow).requireViewById<RecyclerView>(R.id.rvTeaserItems)
        idleUntil { issues.adapter?.itemCount == 1 }
    }

    /** I4: the brand page's issue teaser opens the issue page: its title line and its table of contents. */
    @Test
    fun issueTeaserOpensTheIssue() {
        val (activity, nav) = openMagazineTab()
        nav.navigate(de.elletec.plus.ui.mobile.main.NavMainGraphDirections.actionToMagazineBrandDetailsFragment("garten-haus"))
        idleUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }
        val issues = shown(activity).requireView().requireViewById<View>(R.id.viewOtherIssuesRow).requireViewById<RecyclerView>(R.id.rvTeaserItems)
        idleUntil { issues.adapter?.itemCount == 1 }
        issues.layoutWide()
        issues.getChildAt(0).performClick()
        idleUntil { nav.currentDestination?.id == AppR.id.magazineIssueDetailsFragment }

        val page = shown(activity).requireView()
        idleUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Ausgabe 4/2024 Garten & Haus" }
        idleUntil { page.requireViewById<RecyclerView>(R.id.rvIssueToc).adapter?.itemCount == 2 }
    }

    /** A brand id without the RRN prefix (as links carry it) is lowercased and prefixed: "Kueche" loads the same brand. */
    @Test
    fun aBareBrandIdIsPrefixed() {
        val (activity, nav) = openMagazineTab()
        nav.navigate(de.elletec.plus.ui.mobile.main.NavMainGraphDirections.actionToMagazineBrandDetailsFragment("Kueche"))
        idleUntil { nav.currentDestination?.id == AppR.id.magazineBrandDetailsFragment }
        val page = shown(activity).requireView()
        idleUntil { page.requireViewById<TextView>(R.id.tvHeroDetailsTitle).text.toString() == "Kochen heute" }
    }

    /** The list item that holds this view (a teaser's root, which takes the click). */
    private fun View.itemRoot(): View = if (parent is RecyclerView) this else (parent as View).itemRoot()

    private fun openMagazineTab(): Pair<MainActivity, NavController> {
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val tabs = { activity.requireViewById<TabLayout>(AppR.id.tlDiscover) }
        idleUntil { tabs().tabCount == 5 }
        tabs().getTabAt(4)!!.select()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvTeaserRows)?.let { it.isShown && (it.adapter?.itemCount ?: 0) >= 4 } == true }
        activity.requireViewById<RecyclerView>(R.id.rvTeaserRows).layoutWide()
        val nav = (activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment) as NavHostFragment).navController
        return activity to nav
    }

    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun RecyclerView.layoutWide() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.findViewByText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewByText(text) }
        else -> null
    }

    /** Lets the app work (main looper, background threads) until the condition holds; fails after [waitMs]. */
    private fun idleUntil(waitMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
