/*
 * Checks that DeeplinkUriMappingUseCase rewrites specials/kids and specials/fussball under the
 * phone environment's web share URL to themenwelt. Any other URI comes back as the same value.
 */
package de.elletec.plus.functionality.core.deeplink

import android.net.Uri
import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.framework.utils.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeeplinkUriMappingUseCaseTest {

    private val environment = EnvironmentBuilder.createEnvironment(DeviceType.Phone)
    private val mapping = DeeplinkUriMappingUseCase(environment)

    @Test
    fun `a known specials link opens its topic world, every other link stays as it is`() {
        // Every link is built on webShareUrl, so the expected values follow whatever base the
        // environment has.
        val base = environment.webShareUrl
        assertEquals("${base}themenwelt/kids", mapping.mapUri(Uri.parse("${base}specials/kids")).toString())
        assertEquals("${base}themenwelt/fussball", mapping.mapUri(Uri.parse("${base}specials/fussball")).toString())

        val other = Uri.parse("${base}specials/unknown")
        // An unknown specials slug is not rewritten, and the check compares the Uri values
        // themselves.
        assertEquals(other, mapping.mapUri(other))
        val format = Uri.parse("${base}serien/a-format-123")
        assertEquals(format, mapping.mapUri(format))
    }
}
