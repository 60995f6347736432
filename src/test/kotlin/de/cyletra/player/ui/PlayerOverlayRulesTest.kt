package de.cyletra.player.ui

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import de.cyletra.player.ui.settings.PlayerAudioSettingsView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerOverlayRulesTest {

    /** BACK closes the settings overlay: it reports the close, hides its content and hands focus back to play. */
    @Test
    fun backClosesTheSettingsOverlay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wrapper = ConstraintLayout(activity)
        val play = Button(activity).apply { id = View.generateViewId(); isFocusableInTouchMode = true }
        wrapper.addView(play)
        activity.setContentView(wrapper)
        var closed = 0
        val overlay = PlayerAudioSettingsView(activity, wrapper, onHideCallback = { closed++ }, playView = play, isTV = false)
        overlay.attachOverlayView()
        overlay.showOverlay()

        assertTrue(overlay.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(1, closed)
        assertEquals(View.GONE, overlay.overlayViewView.visibility)
        assertTrue(play.isFocused)
    }
}
