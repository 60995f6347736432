package de.seltato.everest

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import de.cyletra.vp2gen.model.meta.PlayerState
import de.elletec.plus.start.DeviceAudioTrack
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.PlayerExoActivity
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.fragment.DetailFragment
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.dialog.SpinnerDialogFragment
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Various tab's two lists: the missed broadcasts (a day's shows of all stations under their time-of-day headers;
 * the date filter picks the day; a tap plays the broadcast) and the formats A-Z.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, DeviceAudioTrack::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestVariousTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The program keeps the signed-in user in process-wide preferences: sign out for the tests after this one. */
    @After
    fun signOut() = NetworkServiceClient.logout()

    /** Opens the Various tab's missed broadcasts: their list, laid out. */
    private fun openMissed(main: MainActivity): ViewGroup {
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_various
        main.findViewById<View>(de.seltato.everest.R.id.variousMissedImageView)!!.performClick()

        waitFor { main.findViewById<View>(de.seltato.everest.R.id.missedRecyclerview) != null }
        val list = main.findViewById<ViewGroup>(de.seltato.everest.R.id.missedRecyclerview)!!
        waitFor { list.visibility == View.VISIBLE && list.childCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun todaysShowsStandUnderTheirTimeOfDayInBroadcastOrder() {
        val main = startMain()
        val list = openMissed(main)

        val shows = listOf(
            "Nachts 00:00 - 06:00", "Nachrichten am Mittag",
            "Morgens 06:00 - 11:00", "Guten Morgen",
            "Mittags 11:00 - 15:00", "Das schnelle Dinner", "Folge 14 | Heute, 12:00", "Nachtprogramm",
            "Abends 20:00 - 00:00", "Alarm auf der Autobahn",
        )
        assertEquals(shows, texts(list))

        // the date filter opens below the spinner with the last seven days; picking yesterday loads that day's shows
        val date = main.findViewById<View>(de.seltato.everest.R.id.missedSpinnerDate)!!
        date.performClick()
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SpinnerDialogFragment } }
        val dialog = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is SpinnerDialogFragment }
        val days = dialog.requireView().findViewById<RecyclerView>(de.seltato.everest.R.id.spinnerDialogRecyclerview)!!
        days.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 600, 2000)
        assertEquals(listOf("Heute", "Gestern"), texts(days).take(2))
        assertEquals(7, texts(days).size)
        days.getChildAt(1).performClick()
        waitFor { dialog.isRemoving || !dialog.isAdded }
        waitFor { list.layout(0, 0, 1080, 4000); "Folge 14 | Gestern, 12:00" in texts(list) }
        assertEquals(listOf("Gestern"), texts(date))
        assertEquals(shows.map { it.replace("Heute", "Gestern") }, texts(list))
    }

    @Test
    fun aMissedBroadcastPlaysItsRecording() {
        // the players of earlier tests in this process stay open: clear the play-in-progress flag as stopping them does
        VideoSession.isEnded = false
        val main = startMain()
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        val list = openMissed(main)

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Alarm auf der Autobahn" in texts(it) }.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val player = Robolectric.buildActivity(PlayerExoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the player plays the broadcast's recording (the stand-in's movie 9103, its HD stream)
        assertTrue(player.videoFragment.contentVideo!!.uri.toString().endsWith("/vod/9103-hd.wav"))
        waitFor { player.videoFragment.player.state.playerState?.state == PlayerState.State.PLAYING }
        assertEquals(PlayerState.State.PLAYING, player.videoFragment.player.state.playerState!!.state)
    }

    @Test
    fun formatsAToZStandUnderTheirInitials() {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_various
        main.findViewById<View>(de.seltato.everest.R.id.variousAzImageView)!!.performClick()

        waitFor { main.findViewById<View>(de.seltato.everest.R.id.azToolbar) != null }
        val list = main.findViewById<ViewGroup>(R.id.recyclerView)!!
        waitFor { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1080, 4000); list.childCount > 0 }
        // the stand-in's formats of the stations with a programme (A, B, D), each under its initial
        assertEquals(listOf("A", "B", "D"), texts(list))
        assertEquals(6, list.childCount)
        // each format's tile shows an image (the stand-in gives no logo, so the code's fallback)
        val images = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(de.seltato.everest.R.id.azTeaserImage) }
        assertEquals(3, images.size)
        images.forEach { assertTrue(it.drawable != null && it.width > 0 && it.height > 0) }

        // a format opens its details in the tab
        list.getChildAt(1).performClick()
        waitFor { main.findViewById<View>(de.seltato.everest.R.id.detailHeaderPlayButton) != null }
        val details = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is DetailFragment }
        assertEquals("101", details.requireArguments().getString("extra_format_id"))
    }
}
