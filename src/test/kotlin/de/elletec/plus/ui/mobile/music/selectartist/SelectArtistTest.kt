package de.elletec.plus.ui.mobile.music.selectartist

import android.view.View
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.watch.watchvod.downloads.signIn
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.discover.DiscoverFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.music.selectartist.onboarding.SelectArtistOnboardingFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F10 from the program's start against the stand-in backend: signed in, the artist selection onboarding's continue
 * opens SelectArtistFragment with the stand-in's onboarding artists; three picks enable "ready", which validates them
 * with the music service, saves them as music favourites (the stand-in's musicFavorites holds their RRNs) and shows
 * the success screen, which goes back by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SelectArtistTest {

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
    fun pickedArtistsAreSavedAsFavourites() {
        val screen = openSelection()
        val activity = screen.requireActivity() as MainActivity
        listOf("Die Wellen", "Lena Klang", "Kai Sonne").forEach { pick(screen, it) }
        val ready = screen.requireView().requireViewById<View>(R.id.btnReady).requireViewById<View>(R.id.btnText)
        waitUntil { ready.isEnabled }
        val destinations = mutableListOf<Int>()
        activity.navController().addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        ready.performClick()

        waitUntil { backend!!.favourites().containsAll(listOf("27", "28", "29").map { "rrn:music:deezer:artist:$it" }) }
        // the success screen shows, then goes back by itself
        waitUntil { R.id.selectArtistSuccessFragment in destinations && activity.navController().currentDestination?.id != R.id.selectArtistSuccessFragment && activity.shown() is DiscoverFragment }
    }
}

/** Signs in, opens the onboarding (as the main screen's navigation observer does) and takes its continue button. */
internal fun openSelection(): SelectArtistFragment {
    val activity = openMain()
    activity.signIn()
    activity.navigationHandler.onNavigate(NavigationTarget.Mobile.SelectArtistOnboarding)
    waitUntil { activity.shown() is SelectArtistOnboardingFragment }
    activity.shown().requireView().findViewById<View>(R.id.btnProceed)!!.performClick()
    var screen: SelectArtistFragment? = null
    waitUntil { (activity.shown() as? SelectArtistFragment)?.takeIf { it.view != null }?.also { screen = it } != null }
    waitUntil { screen!!.requireView().apply { layOut() }.findText("Kai Sonne") != null }
    return screen!!
}

internal fun pick(screen: SelectArtistFragment, name: String) {
    screen.requireView().findText(name)!!.clickableAncestor()!!.performClick()
    waitUntil { screen.requireView().apply { layOut() }.findText(name)!!.clickableAncestor()!!.isActivated }
}

/** The ids the stand-in's main API holds as the profile's music favourites. */
internal fun StandInBackend.favourites(): List<Any?> =
    ((graphql("main", "{ musicFavorites }")["data"] as Map<*, *>)["musicFavorites"] as? List<*>).orEmpty()
