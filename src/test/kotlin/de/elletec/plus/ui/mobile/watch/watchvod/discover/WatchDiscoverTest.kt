package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.videos.R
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
 * Job B1: the Watch page of the discover tab under the real application (RtlApplication's Hilt component) against
 * the stand-in backend's watch home, hosted like the other discover pages by the app's own Hilt activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchDiscoverTest {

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
    fun aGuestSeesTheHeroAndTheTeaserRowsOfTheData() {
        StandInHost.networkValidated()
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        val fragment = WatchDiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvVideos)!!
        var texts = emptyList<String>()
        waitUntil {
            list.layOut()
            texts = list.visibleTexts()
            "Filme" in texts
        }
        // the data's home rows (headlines) and teasers that only stand in rows, not in the hero
        for (title in listOf("Serien", "Filme", "Kochen mit Freunden", "Nachtfahrt")) {
            assertTrue("$title in $texts", texts.any { it.contains(title) })
        }
        // the first row is the hero carousel: its first banner is the data's movie (its production year in the meta line)
        val hero = list.getChildAt(0) as ComposeView
        var heroTexts = emptyList<String>()
        waitUntil {
            list.layOut()
            heroTexts = (hero.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            heroTexts.any { "2021" in it }
        }
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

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
