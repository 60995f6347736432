/*
 * Checks where SpecialToTopicWorldForwardingViewModel navigates for a special's slug. With the
 * toggle on, a slug that has a topic world gives TopicWorld with that world's slug, which may
 * differ from the special's. Any other slug, or the toggle off, gives MusicDiscover with
 * "/specials/" plus the slug, and a null slug gives Back. Each case builds a fresh view model over
 * a proxy toggle repository, calls evaluateUri, drains the main looper and takes the first
 * navigation event.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.os.Looper
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A3: the special a deep link opens goes on to its topic world (toggle on) or to the music discover special. */
@RunWith(RobolectricTestRunner::class)
class SpecialToTopicWorldForwardingViewModelTest {

    @Test
    fun `a special with a topic world forwards there only while the toggle is on, others open the music special`() {
        assertEquals(NavigationTarget.Mobile.TopicWorld("comedy", true), forward("comedy", forwardToggle = true))
        // a special whose topic world has another slug opens that slug
        assertEquals(NavigationTarget.Mobile.TopicWorld("stars-und-sternchen", true), forward("stars", forwardToggle = true))
        assertEquals(NavigationTarget.Mobile.MusicDiscover("/specials/comedy", true), forward("comedy", forwardToggle = false))
        assertEquals(NavigationTarget.Mobile.MusicDiscover("/specials/sommerhits", true), forward("sommerhits", forwardToggle = true))
        assertEquals(NavigationTarget.Back, forward(null, forwardToggle = true))
    }

    private fun forward(special: String?, forwardToggle: Boolean): NavigationTarget {
        // The dynamic proxy answers every call on the repository; check throws for any method
        // other than observeToggle or any other toggle spec, so reading a different toggle fails
        // the test.
        val toggles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureTogglesRepository::class.java)) { _, method, args ->
            val spec = args[0] as FeatureToggleSpecification
            check(method.name == "observeToggle" && spec == FeatureToggleSpecification.ForwardSpecialsToTopicWorldsEnabled)
            flowOf(FeatureToggle(spec.id, forwardToggle))
        } as FeatureTogglesRepository
        val viewModel = SpecialToTopicWorldForwardingViewModel(GetFeatureToggleUseCase(toggles))
        val navigation = viewModel.navigationChannel.flow
        viewModel.evaluateUri(special)
        // idle() runs the tasks already posted to the main looper, so work the view model posted
        // there has run before the flow is read.
        shadowOf(Looper.getMainLooper()).idle()
        // If no navigation event arrives within 5 000 ms, withTimeout throws and the case fails.
        return runBlocking { withTimeout(5_000) { navigation.first() } }
    }
}
