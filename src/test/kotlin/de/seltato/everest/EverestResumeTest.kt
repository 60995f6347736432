package de.seltato.everest

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.elletec.plus.start.DeviceAudioTrack
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.adapter.CoverFlowGroupAdapter
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.TeaserSetType
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.tvnow.R
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * What the user watched: an episode played for some seconds and closed is stored with the second it was left at (the
 * user's statistics, kept by the backend); played again, the player asks whether to resume, and resuming starts it at
 * that second; the next start lists the episode under My content's "Recently watched".
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class, DeviceAudioTrack::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestResumeTest {

    /** The program keeps the signed-in user in process-wide preferences: sign out for the tests after this one. */
    @After
    fun signOut() = NetworkServiceClient.logout()

    private fun MainActivity.dialogs() = supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().filter { it.view != null }

    /**
     * Signed in, plays episode 201 (the home's first format) from its detail page for some seconds and closes it: the
     * second it was left at, once the backend has it.
     */
    private fun watchEpisode(main: MainActivity): Int {
        // the players of earlier tests in this process stay open: clear the play-in-progress flag as stopping them does
        VideoSession.isEnded = false
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        openTeaser(main, 0)
        waitFor { main.findViewById<View>(R.id.detailHeaderPlayButton)?.visibility == View.VISIBLE }
        val player = playFromDetail(main)
        val video = { player.videoFragment.contentVideo }
        waitFor { (video()?.position ?: 0) >= 3 }
        closePlayer(player)
        val left = video()!!.position
        waitFor {
            await(NetworkServiceClient.everestService.getMovieStatisticFromMovie("201", PrefsHelper.getString("user_id")!!))
                .getOrNull()?.timecodeInSeconds == left.toString()
        }
        return left
    }

    @Test
    fun anEpisodePlayedAgainAsksToResumeAndResumingStartsAtTheStoredSecond() {
        val main = startMain()
        val stored = watchEpisode(main)
        assertTrue(stored >= 3)

        main.findViewById<View>(R.id.detailHeaderPlayButton)!!.performClick()
        waitFor { main.dialogs().isNotEmpty() }
        // its second button resumes (the first starts from the beginning)
        main.dialogs().single().requireView().findViewById<View>(de.seltato.everest.R.id.dialogSecondTextView)!!.performClick()
        val player = startedPlayer(main)
        val position = { player.videoFragment.videoPlayerControl?.currentPosition ?: 0 }
        waitFor { position() > 0 }
        // the player starts there (from the beginning it would pass the seconds before)
        assertTrue("starts at ${position()} ms, stored $stored s", position() >= stored * 1000)
        closePlayer(player)
    }

    @Test
    fun myContentListsAWatchedEpisodeUnderRecentlyWatched() {
        watchEpisode(startMain())
        // the next start of the program, once the login has expired: it holds no statistics until its re-login loads the user's
        MovieStatisticsController.clear()
        PrefsHelper.saveLong("last_login", 0)
        val main = startMain()
        waitFor { MovieStatisticsController.getStatistics().isNotEmpty() }

        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_mycontent
        val groups = { main.findViewById<RecyclerView>(R.id.myContentRecyclerview)?.adapter as? CoverFlowGroupAdapter }
        val lastSeen = { groups()?.let { a -> a.indexOfType(TeaserSetType.LastSeen).takeIf { it >= 0 }?.let { a.getItem(it) } } }
        waitFor { lastSeen()?.teaserSetInformation?.teasers?.isNotEmpty() == true }
        assertEquals("Recently watched", lastSeen()!!.headline)
        // the last watched first (earlier tests of this run watched others)
        assertEquals("201", lastSeen()!!.teaserSetInformation!!.teasers.first().movie?.id)
    }
}
