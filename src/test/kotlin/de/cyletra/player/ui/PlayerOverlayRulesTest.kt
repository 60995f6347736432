/*
 * Robolectric tests of two overlay rules: the audio settings overlay reacting to BACK, and
 * BadConnectionHint judging from buffer samples and the playback position. The settings test
 * builds a real activity whose play button is the focus target after closing. The hint test feeds
 * Tick events while withPosition places a proxy PlayerControlsApi in the core Koin context.
 * Containers are cleared before and after so no earlier setup is used.
 */
package de.cyletra.player.ui

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import de.cyletra.player.ui.config.MetricsUiConfig
import de.cyletra.player.ui.controls.BadConnectionHint
import de.cyletra.player.ui.settings.PlayerAudioSettingsView
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.meta.PlayerState
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerOverlayRulesTest {

    /** BACK closes the settings overlay: it reports the close, hides its content and hands focus back to play. */
    @Test
    fun backClosesTheSettingsOverlay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wrapper = ConstraintLayout(activity)
        // Gets an id and is focusable in touch mode, so it can take focus back even while the view
        // tree is in touch mode.
        val play = Button(activity).apply { id = View.generateViewId(); isFocusableInTouchMode = true }
        wrapper.addView(play)
        activity.setContentView(wrapper)
        var closed = 0
        val overlay = PlayerAudioSettingsView(activity, wrapper, onHideCallback = { closed++ }, playView = play, isTV = false)
        // The overlay is attached to the wrapper before it is shown.
        overlay.attachOverlayView()
        overlay.showOverlay()

        // dispatchKeyEvent returns true when the overlay consumes BACK.
        assertTrue(overlay.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // Advances the paused main looper by 400 ms so work the overlay posts with a delay runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertEquals(1, closed)
        assertEquals(View.GONE, overlay.overlayViewView.visibility)
        assertTrue(play.isFocused)
    }

    /**
     * The bad-connection hint shows once 30 buffer samples hold 30 % under the threshold, but not in the last minute
     * of the content.
     */
    @Test
    fun badConnectionHintShowsOnUnderrunsButNotNearTheEnd() = runBlocking {
        suspend fun hintAfterUnderruns(position: Long): View {
            // Starts GONE; the result is read from whether an animation has been set on this view.
            val wrapper = View(RuntimeEnvironment.getApplication()).apply { visibility = View.GONE }
            val hint = BadConnectionHint(object : BadConnectionHint.BadConnectionCallback {
                override val badConnectionButtonClose: View? = null
                override val wrapperBadConnection: View = wrapper
            }, MetricsUiConfig(enableBadConnectionHint = true))
            withPosition(position) {
                // Every third sample of the 30 (indices 0, 3, …, 27) has 5 s in buffer and the
                // rest 40 s. That is 10 of 30, about 33 % below the threshold.
                repeat(30) { hint.onExecute(Tick(PlayerState(secondsInBuffer = if (it % 3 == 0) 5 else 40)), listOf(BadConnectionHint.Reason.TICK)) }
            }
            return wrapper
        }
        // At 60 000 ms into the hour the hint animates the wrapper. At 3 570 000 ms only 30 s
        // remain, inside the last minute, so no animation is set.
        assertTrue(hintAfterUnderruns(position = 60_000).animation != null)
        assertNull(hintAfterUnderruns(position = 3_570_000).animation)
    }

    /** PlayerApi.controls answers an hour-long content at [position] while [block] runs. */
    private suspend fun withPosition(position: Long, block: suspend () -> Unit) {
        // Answers duration with 3 600 000 and currentPosition with the given position; any other
        // method fails through error with the method's name.
        val controls = Proxy.newProxyInstance(PlayerControlsApi::class.java.classLoader, arrayOf(PlayerControlsApi::class.java)) { _, method, _ ->
            when (method.name) { "duration" -> 3_600_000L; "currentPosition" -> position; else -> error(method.name) }
        } as PlayerControlsApi
        // Drops any existing containers first, so the test Koin, holding only this controls
        // single, is the one in use.
        PlayerContainers.drop()
        PlayerCoreKoinContext.setKoinForTesting(koinApplication { modules(module { single { controls } }) }.koin)
        // finally drops the containers even when block throws.
        try { block() } finally { PlayerContainers.drop() }
    }
}
