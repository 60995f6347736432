/*
 * Checks how a slide-up in-app message's extras drive targeting. The "displayForScreens" extra
 * holds screen URLs separated by semicolons; TargetedInAppMessage matches a route against them,
 * removeDisplayForScreens clears that list, and isAuthenticationRequired reads its own extra.
 */
package de.elletec.plus.ui.common.braze.iam

import com.braze.models.inappmessage.InAppMessageSlideup
import de.elletec.plus.ui.common.braze.iam.data.TargetedInAppMessage
import de.elletec.plus.ui.common.braze.iam.data.isAuthenticationRequired
import de.elletec.plus.ui.common.braze.iam.data.removeDisplayForScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** N3: an in-app message aimed at screens waits for a route that matches one of them. */
@RunWith(RobolectricTestRunner::class)
class TargetedInAppMessageRulesTest {

    /**
     * Copies the given entries into a HashMap set as the message's extras, so in each test only
     * the extras differ between messages.
     */
    private fun message(extras: Map<String, String>) = InAppMessageSlideup().apply { this.extras = HashMap(extras) }

    @Test
    fun `a route matches a listed screen by its path or as a pattern, and nothing else`() {
        // Only the paths of these URLs are checked; the host plays no part in the expected
        // matches.
        val screens = "http://127.0.0.1/watch; http://127.0.0.1/music/album/42"
        val targeted = TargetedInAppMessage(message(mapOf("displayForScreens" to screens)))

        assertTrue(targeted.matchesPath("/watch"))
        // Here the route is a regular expression, which the test expects to match the listed
        // "/music/album/42".
        assertTrue(targeted.matchesPath("^/music/album/[0-9]+$"))
        assertFalse(targeted.matchesPath("/podcasts"))
        // A listed path matches only whole: "/watch" does not let "/watch/more" through as a
        // prefix.
        assertFalse(targeted.matchesPath("/watch/more"))
    }

    @Test
    fun `a message without screens matches no route, and shown messages lose their screens`() {
        // A blank value counts as no screens at all.
        val untargeted = message(mapOf("displayForScreens" to " "))
        assertFalse(TargetedInAppMessage(untargeted).matchesPath("/watch"))

        val shown = message(mapOf("displayForScreens" to "http://127.0.0.1/watch"))
        shown.removeDisplayForScreens()
        assertFalse(TargetedInAppMessage(shown).matchesPath("/watch"))
    }

    @Test
    fun `authentication is required unless the message says false`() {
        // A missing key and "TRUE" in capitals both require authentication; "false" turns it off.
        assertTrue(message(emptyMap()).isAuthenticationRequired())
        assertTrue(message(mapOf("message:authentication_required" to "TRUE")).isAuthenticationRequired())
        assertFalse(message(mapOf("message:authentication_required" to "false")).isAuthenticationRequired())
    }
}
