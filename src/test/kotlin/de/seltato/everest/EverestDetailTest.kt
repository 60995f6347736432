package de.seltato.everest

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.start.DeviceAudioTrack
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.CoverFlowAdapter
import de.seltato.everest.adapter.DetailAdapter
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.everest.view.teaserset.PagingRecyclerView
import de.seltato.tvnow.R
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Browse to a format and play it: a format teaser of the home page opens its detail page (premium API page/format/{id}:
 * header with the current episode, season tabs, description and cast); a season tab loads that season's episodes, and
 * the header's play button plays the episode in the player (its stream plays on), whose overlay a tap on the picture shows (with the
 * format's episodes in its video bar) and whose close button ends it.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, DeviceAudioTrack::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestDetailTest {

    /** The program keeps the signed-in user in process-wide preferences: sign out for the tests after this one. */
    @After
    fun signOut() = NetworkServiceClient.logout()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun MainActivity.episodes() =
        (findViewById<PagingRecyclerView>(R.id.detailRecyclerView)!!.adapter as DetailAdapter).teasers.map { it.video?.id }

    private fun MainActivity.seasonTab(label: String) =
        views(findViewById<LinearLayout>(R.id.detailSeasonLayout)!!).filterIsInstance<TextView>().first { it.text == label }

    private fun MainActivity.errorDialogs() = supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>()

    @Test
    fun formatTeaserOpensItsDetailPageWhoseSeasonTabsLoadEpisodesAndPlayStartsTheEpisode() {
        // the players of earlier tests in this process stay open: clear the play-in-progress flag as stopping them does
        VideoSession.isEnded = false
        val main = startMain()
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        openTeaser(main, 0)

        waitFor { main.findViewById<View>(R.id.detailDescriptionCastContainer)?.visibility == View.VISIBLE && main.episodes().isNotEmpty() }
        assertEquals("Folge 1", main.text(R.id.detailHeaderTitle))
        assertEquals("Worum geht's?", main.text(R.id.detailDescriptionTitle))
        assertEquals("Anna Berg\n", main.text(R.id.detailCastRowLeftText))
        assertEquals(listOf("STAFFEL 1", "STAFFEL 2"), views(main.findViewById<View>(R.id.detailSeasonLayout)!!).filterIsInstance<TextView>().map { it.text })
        // the current episode's season is chosen, its episodes listed
        assertEquals(listOf("201", "202"), main.episodes())

        main.seasonTab("STAFFEL 2").performClick()
        waitFor { main.episodes() == listOf("203") }
        assertEquals(listOf("203"), main.episodes())

        val player = playFromDetail(main)
        assertEquals("201", VideoSession.currentVideo!!.id)
        assertTrue(player.videoFragment.contentVideo!!.uri.toString().endsWith("/vod/201-hd.wav"))
        // the episode's stream plays, its position going on
        val state = { player.videoFragment.player.state.playerState }
        waitFor { state()?.state == PlayerState.State.PLAYING }
        assertEquals(PlayerState.State.PLAYING, state()!!.state)
        val start = state()!!.currentPosition
        waitFor { state()!!.currentPosition >= start + 2 }
        assertTrue(state()!!.currentPosition >= start + 2)
        // once the content plays, a tap on the picture shows the overlay headed by the episode's format
        waitFor { player.findViewById<View>(R.id.videoplayerHeadline) != null }
        player.findViewById<View>(R.id.root)!!.performClick()
        val headline = player.findViewById<TextView>(R.id.videoplayerHeadline)!!
        assertTrue(headline.isShown)
        assertEquals("Alarm auf der Autobahn", headline.text.toString())
        // its video bar lists the format's episodes (the episode's context)
        val videoBar = player.findViewById<RecyclerView>(R.id.videoBarRecyclerview)!!.adapter as CoverFlowAdapter
        assertEquals(listOf("201", "202", "203"), videoBar.teasers.map { it.movie?.id })
        // a touch on the toolbar's close button (above the controls, which a tap hides) ends the player
        closePlayer(player)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aFormatWithoutPageShowsTheErrorDialogWhoseButtonOnlyClosesIt() {
        val main = startMain()
        // a format the stand-in does not have has no page in the premium API (404); opened as a home teaser opens its format
        main.openDetail(Bundle().apply { putString("extra_tab", "home"); putString("extra_teaser_type", "format"); putString("extra_format_id", "999") })
        waitFor { main.errorDialogs().any { it.view != null } }
        val dialog = main.errorDialogs().single()
        assertEquals("ERROR 404", dialog.requireView().findViewById<TextView>(de.seltato.everest.R.id.dialogTitleTextView)!!.text.toString())

        dialog.requireView().findViewById<View>(de.seltato.everest.R.id.dialogFirstTextView)!!.performClick()
        waitFor { main.errorDialogs().isEmpty() }
        assertTrue(main.errorDialogs().isEmpty())
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }
}
