package de.elletec.plus.ui.mobile.music.contextmenu

import android.view.View
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openAlbumDetails
import de.elletec.plus.start.openMain
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job F7 from the program's start against the stand-in backend: for a music subscriber, a track's menu button on the album details opens
 * MusicContextMenuFragment (its nav dialog, view model from RtlApplication's Hilt graph) with the track's actions; its
 * "add to favourites" adds the track to the user's music favourites (AddTrackToFavorites) and closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicContextMenuTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // A music subscriber: the guest's token carries the music permissions a subscription grants (the shipped
            // data's guest may only view music, so the album's track menu would ask for the upsell).
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val guest = ((data["rest"] as Map<String, Any?>)["auth"] as Map<String, Any?>)["guestClaims"] as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val music = (guest["permissions"] as Map<String, Any?>)["music"] as MutableMap<String, Any?>
                music["accessMusicContent"] = true
                music["accessMusicContentOtherProfiles"] = true
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aTracksMenuAddsItToTheFavourites() {
        val activity = openMain()
        val album = activity.openAlbumDetails()
        var more: View? = null
        waitUntil({ album.requireView().visibleTexts() }, what = "the album's track row") {
            album.requireView().apply { layOut() }.findText("Am Ufer")?.clickableAncestor()?.findViewById<View>(R.id.ivMore)?.also { more = it } != null
        }
        more!!.performClick()

        waitUntil { activity.navController().currentDestination?.id == R.id.musicContextMenuFragment }
        val hostFragments = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments }
        var menu: MusicContextMenuFragment? = null
        waitUntil { hostFragments().filterIsInstance<MusicContextMenuFragment>().firstOrNull()?.takeIf { it.isResumed }?.also { menu = it } != null }
        val addToFavourites = activity.getString(R.string.music_context_menu_add_to_favorites)
        var texts = emptyList<String>()
        waitUntil {
            texts = menu!!.requireView().apply { layOut() }.visibleTexts()
            addToFavourites in texts
        }
        assertTrue("$texts", "Am Ufer" in texts && activity.getString(R.string.music_context_menu_to_artist) in texts)

        menu!!.requireView().findText(addToFavourites)!!.clickableAncestor()!!.performClick()
        waitUntil { favouriteTracks().contains("3135553") }
        waitUntil { activity.navController().currentDestination?.id == R.id.musicAlbumDetailsFragment }
    }

    /** The track ids of the stand-in music user's favourites. */
    private fun favouriteTracks(): List<Any?> {
        val data = backend!!.graphql("music", "{ me { favorites { tracks { id } } } }")["data"] as Map<*, *>
        val favorites = (data["me"] as Map<*, *>)["favorites"] as Map<*, *>
        return (favorites["tracks"] as List<*>).map { (it as Map<*, *>)["id"] }
    }
}
