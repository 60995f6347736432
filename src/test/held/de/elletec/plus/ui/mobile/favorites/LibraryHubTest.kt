package de.elletec.plus.ui.mobile.favorites

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.FakeAndroidKeyStore
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.favorites.fragment.FavoritesFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job L1: the library hub under the real application (RtlApplication's Hilt component) against the stand-in
 * backend. MainActivity's nav host cannot start yet (its first tab is out of the build), so the fragment is
 * hosted by the app's own Hilt activity RtlPlusWrongAppUsedActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LibraryHubTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            FakeAndroidKeyStore.install()
            backend = StandInBackend.start().also { System.setProperty("plus.backend", it.baseUrl) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty("plus.backend")
        }
    }

    @Test
    fun guestIsAskedToLogInInsteadOfSeeingRows() {
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        val fragment = FavoritesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        networkValidated()

        val errorView = fragment.view!!.findViewById<View>(R.id.errorFullscreenView)!!
        waitUntil { errorView.visibility == View.VISIBLE }

        val texts = errorView.visibleTexts()
        assertTrue(texts.toString(), activity.getString(R.string.favorites_not_signed_in_message) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.login) in texts)
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.svContent)!!.visibility)
    }

    /** The host's part: the device's network gets validated and the system tells the registered callbacks. */
    private fun networkValidated() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
    }

    private fun View.visibleTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it)!!.visibleTexts() }
        else -> emptyList()
    }

    /** Lets the app work (main looper, background threads) until [done] holds. */
    private fun waitUntil(waitMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
