package de.elletec.plus.ui.mobile.foryoufeed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.framework.ds.room.profile.ProfileDB
import de.elletec.plus.framework.ds.room.profile.SelectedProfileDB
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.start.StandInBrowser
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.shown
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.customview.ErrorFullscreenView
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job K1: the For You feed under the real application (RtlApplication's Hilt component) against the stand-in
 * backend's forYouView. A guest reaches it from the program's start (MainActivity's For You tab) and is asked to log
 * in (title, text and log-in button of the empty state, which starts the sign-in); the profile's feed and its error view are shown in the app's own Hilt activity
 * RtlPlusWrongAppUsedActivity, with a stored profile selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ForYouFeedTest {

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
    fun profileSeesTheFeedEntriesOfTheData() {
        selectProfile()
        StandInHost.networkValidated()
        val fragment = openFeed()

        val feed = fragment.view!!.findViewById<RecyclerView>(R.id.rvForYouFeed)!!
        // header + the six entries of the data's forYouView (the skeleton shows fewer rows)
        waitUntil { feed.adapter?.itemCount == 7 }
        feed.layOut()

        val texts = feed.visibleTexts()
        for (title in listOf("Der lange Sommer", "Die Küstenwache", "Hörbar Wissen #1", "Tomaten im Topf", "Nachtfahrt")) {
            assertTrue("$title in $texts", title in texts)
        }
        assertTrue(texts.toString(), "Weil du Dramen magst" in texts)
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.viewError)!!.visibility)
    }

    @Test
    fun offlineShowsTheErrorViewWhoseRetryLoadsOnceOnline() {
        selectProfile()
        val fragment = openFeed()
        val error = fragment.view!!.findViewById<ErrorFullscreenView>(R.id.viewError)!!
        waitUntil { error.visibility == View.VISIBLE }

        StandInHost.networkValidated()
        error.findViewById<View>(R.id.btnActionPrimary)!!.performClick()
        val feed = fragment.view!!.findViewById<RecyclerView>(R.id.rvForYouFeed)!!
        waitUntil { feed.adapter?.itemCount == 7 && feed.visibility == View.VISIBLE }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun guestsForYouTabAsksToLogIn() {
        val activity = openMain()
        activity.requireViewById<BottomNavigationView>(de.elletec.plus.R.id.bottom_nav).selectedItemId = de.elletec.plus.R.id.navForYouFeedGraph
        waitUntil({ activity.shown() }) { activity.shown() is ForYouFeedFragment }
        val view = activity.shown().requireView()
        val empty = view.findViewById<ErrorFullscreenView>(R.id.viewEmptyState)!!
        waitUntil({ "empty ${empty.visibility}, error ${view.findViewById<View>(R.id.viewError)?.visibility}, feed ${view.findViewById<RecyclerView>(R.id.rvForYouFeed)?.adapter?.itemCount}" }) {
            empty.visibility == View.VISIBLE
        }
        val texts = empty.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Your personal feed", "Log in to see what we picked for you.", "Log in")))

        // its log-in button starts the sign-in: AppAuth's management activity, which opens the provider's page
        StandInBrowser.install()
        empty.findViewById<View>(R.id.btnActionPrimary)!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitUntil(what = "the sign-in's start") {
            shadowOf(app).nextStartedActivity?.component?.className == AuthorizationManagementActivity::class.java.name
        }
        activity.finish()
    }

    private fun openFeed(): ForYouFeedFragment = showInHost(ForYouFeedFragment())

    /** The app shows the feed to a selected profile (a guest gets the log-in view): one stored and selected. */
    private fun selectProfile() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "APP_DB")
            .allowMainThreadQueries().build()
        runBlocking { db.profileDao().upsert(ProfileDB("profile-1", "account-1", "1", "token", "Lena", "p13n-1", ProfileType.DEFAULT)) }
        db.selectedProfileDao().replace(SelectedProfileDB(profileId = "profile-1"))
        db.close()
    }
}
