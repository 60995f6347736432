/*
 * Tests picture-in-picture rules against small fakes. One is a size provider whose listeners the
 * test calls directly. The other is an information API that keeps only the preferred subtitle and
 * sends every other member to a proxy that throws. The subtitle tests hide the subtitle through
 * PlayerPipSubtitleVisibilityController and check which language comes back on MAXIMIZED or on
 * stop. The config test stores a PiPConfig in Robolectric shared preferences through
 * PlayerUiPreferences and Gson.
 */
package de.cyletra.player.ui

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.google.gson.Gson
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.pip.ChangeSubtitleVisibilityWhenPictureInPictureListener
import de.cyletra.player.ui.pip.PlayerPipConfigController
import de.cyletra.player.ui.pip.PlayerPipSubtitleVisibilityController
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.player.ui.pip.model.PiPControl
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerPictureInPictureRulesTest {

    private val german = PlayerLanguage(Locale.GERMAN)

    /** Subtitles hidden for picture-in-picture come back when the player is full size again. */
    @Test
    fun subtitleComesBackWhenMaximized() = runBlocking {
        val info = FakeInformation(german)
        val sizes = FakeSizes()
        val controller = PlayerPipSubtitleVisibilityController(info)
        // start registers the listener with FakeSizes, so later emit calls reach the controller.
        ChangeSubtitleVisibilityWhenPictureInPictureListener(sizes, controller).start()

        controller.hideSubtitle()
        // hideSubtitle writes null as the preferred subtitle through the fake.
        assertNull(info.subtitle)
        sizes.emit(PlayerSize.MINIMIZED)
        // A MINIMIZED size keeps the subtitle hidden.
        assertNull(info.subtitle)
        sizes.emit(PlayerSize.MAXIMIZED)
        // MAXIMIZED puts back the language that was preferred before hiding.
        assertEquals(german, info.subtitle)
    }

    /** Closing the player while in picture-in-picture puts back the user's subtitle, not the hidden one. */
    @Test
    fun stopInPictureInPictureRestoresSubtitle() = runBlocking {
        val info = FakeInformation(german)
        val controller = PlayerPipSubtitleVisibilityController(info)
        // The controller is started and stopped directly here, with no size listener involved.
        controller.start()

        controller.hideSubtitle()
        controller.stop()
        // stop writes back German, not the null that hideSubtitle left.
        assertEquals(german, info.subtitle)
    }

    /** The PiP controls are read from the preferences once; later reads use that first value. */
    @Test
    fun pipConfigIsReadOnce() = runBlocking {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pip", Context.MODE_PRIVATE)
        val preferences = PlayerUiPreferences(prefs, Gson())
        val first = PiPConfig(PiPControl(1, "play", 1, 1), null)
        // Stored before the controller exists, so the first getPipConfig reads this value.
        preferences.savePipConfig(first)
        val controller = PlayerPipConfigController(preferences)

        assertEquals(first, controller.getPipConfig())
        // The stored value changes, but the controller keeps answering with the first one it read.
        preferences.savePipConfig(PiPConfig(null, PiPControl(2, "pause", 2, 2)))
        assertEquals(first, controller.getPipConfig())
    }

    /**
     * sizeChanges emits nothing, so sizes arrive only through emit. emit calls every listener in
     * the order they were added and suspends through each call.
     */
    private class FakeSizes : PlayerSizeChangedProvider {
        private val listeners = mutableListOf<suspend (PlayerSize) -> Unit>()
        override fun sizeChanges() = emptyFlow<PlayerSize>()
        override fun addSizeChangedListener(listener: suspend (PlayerSize) -> Unit) { listeners += listener }
        override fun removeSizeChangedListener(listener: suspend (PlayerSize) -> Unit) { listeners -= listener }
        suspend fun emit(size: PlayerSize) = listeners.forEach { it(size) }
    }

    /** Only the subtitle members are used; the others are never called. */
    private class FakeInformation(var subtitle: PlayerLanguage?) : PlayerInformationApi by unused() {
        override suspend fun getPreferredSubtitle() = subtitle
        override suspend fun setPreferredSubtitle(language: PlayerLanguage?) { subtitle = language }
    }

    private companion object {
        /**
         * A dynamic proxy whose handler throws IllegalStateException, naming the method, for every
         * call.
         */
        fun unused(): PlayerInformationApi = Proxy.newProxyInstance(
            PlayerInformationApi::class.java.classLoader, arrayOf(PlayerInformationApi::class.java),
        ) { _, method, _ -> error("unused: ${method.name}") } as PlayerInformationApi
    }
}
