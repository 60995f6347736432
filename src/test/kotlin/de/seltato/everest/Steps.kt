package de.seltato.everest

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.PlayerExoActivity
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A view and all the views under it. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** Taps teaser [index] of the home page's first row, "Neu" (formats 101 and 102). */
fun openTeaser(main: MainActivity, index: Int) {
    val home = main.findViewById<RecyclerView>(R.id.homeRecyclerView)!!
    waitFor { views(home).any { it is RecyclerView && it !== home && it.childCount > 0 } }
    // its endless carousel shows teaser (position % 2)
    val row = views(home).filterIsInstance<RecyclerView>().first { it !== home && it.childCount > 0 }
    val first = row.getChildAdapterPosition(row.getChildAt(0))
    val position = first + Math.floorMod(index - first, 2)
    row.scrollToPosition(position)
    waitFor { row.layoutManager!!.findViewByPosition(position) != null }
    row.layoutManager!!.findViewByPosition(position)!!.performClick()
}

/**
 * Taps the detail page's play button; an episode watched by an earlier test of this run asks whether to resume: it
 * starts from the beginning. The player the program started, built and shown.
 */
fun playFromDetail(main: MainActivity): PlayerExoActivity {
    main.findViewById<View>(R.id.detailHeaderPlayButton)!!.performClick()
    val dialogs = { main.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().filter { it.view != null } }
    waitFor { dialogs().isNotEmpty() || shadowOf(main).peekNextStartedActivity() != null }
    dialogs().firstOrNull()?.requireView()?.findViewById<View>(de.seltato.everest.R.id.dialogFirstTextView)?.performClick()
    return startedPlayer(main)
}

/** The players that [startedPlayer] built, until [closePlayer] ends them. */
private val players = HashMap<PlayerExoActivity, ActivityController<PlayerExoActivity>>()

/** The player that the program started from [main] (after a play button), built and shown. */
fun startedPlayer(main: MainActivity): PlayerExoActivity {
    waitFor { shadowOf(main).peekNextStartedActivity() != null }
    val play = shadowOf(main).nextStartedActivity
    assertEquals(PlayerExoActivity::class.java.name, play.component?.className)
    val controller = Robolectric.buildActivity(PlayerExoActivity::class.java, play).setup()
    return controller.get().also { players[it] = controller }
}

/**
 * A touch on the toolbar's close button (above the controls, which a tap hides), which ends the player; the finished
 * player is then paused and destroyed as the device does (Robolectric leaves it resumed, and it would take the next
 * player's stop event as its own).
 */
fun closePlayer(player: PlayerExoActivity) {
    // the overlay comes once the content starts; a tap on the picture shows it
    waitFor { player.findViewById<View>(R.id.btn_actionbar_close) != null }
    val close = player.findViewById<View>(R.id.btn_actionbar_close)!!
    if (!close.isShown) player.findViewById<View>(R.id.root)!!.performClick()
    waitFor { close.width > 0 }
    val at = IntArray(2).also { close.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        player.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + close.width / 2f, at[1] + close.height / 2f, 0))
    }
    waitFor { player.isFinishing }
    players.remove(player)?.pause()?.stop()?.destroy()
}
