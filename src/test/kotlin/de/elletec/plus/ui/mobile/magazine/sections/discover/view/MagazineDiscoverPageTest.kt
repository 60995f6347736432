package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.magazine.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job I1: the magazine discover page under the real application (RtlApplication's Hilt component) against the
 * stand-in backend's magazineFeed, hosted by the app's own Hilt activity RtlPlusWrongAppUsedActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MagazineDiscoverPageTest {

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

    @Test
    fun theRowsOfTheFeedAreShown() {
        StandInHost.networkValidated()
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        val fragment = MagazineDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val rows = fragment.view!!.findViewById<RecyclerView>(R.id.rvTeaserRows)!!
        // the hero carousel + the brand, issue and article rows (the empty "Meine Artikel" row is left out)
        waitUntil { rows.adapter?.itemCount == 4 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 20000)

        val texts = rows.visibleTexts()
        for (title in listOf("Magazine", "Neueste Ausgaben", "Entdecken", "Der erste Frost")) {
            assertTrue("$title in $texts", title in texts)
        }
    }

    private fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
        else -> emptyList()
    }

    /** Lets the app work (main looper, background threads) until [done] holds. */
    private fun waitUntil(waitMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
