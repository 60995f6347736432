/*
 * Checks which page path MusicDiscoverViewModelFactoryCreator hands to the assisted factory for
 * given navigation arguments. A reflective proxy takes the factory's place and records the path
 * from its create call. The expectations put special before channel, prefix universal links with
 * "/musik" unless they already start with "/musik" or "/specials", take a deep link's path except
 * on TV, and fall back to the default otherwise.
 */
package de.elletec.plus.ui.common.music.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1: which music page the discover screen loads for the arguments it is opened with. */
@RunWith(RobolectricTestRunner::class)
class MusicDiscoverPageLinkTest {

    @Test
    fun `special, universal link, channel and deep link pick the page, else the default page`() {
        assertEquals("/specials/sommerhits", pageFor(bundleOf("special" to "sommerhits", "channel" to "rock")))
        assertEquals("/musik/radio", pageFor(bundleOf("universalLink" to "/musik/radio")))
        assertEquals("/specials/x", pageFor(bundleOf("universalLink" to "/specials/x")))
        assertEquals("/musik/genres/jazz", pageFor(bundleOf("universalLink" to "genres/jazz")))
        assertEquals("/musik/channels/rock", pageFor(bundleOf("channel" to "rock")))
        val deepLink = bundleOf(
            "android-support-nav:controller:deepLinkIntent" to Intent(Intent.ACTION_VIEW, Uri.parse("app://local/musik/channels/pop?x=1")),
        )
        assertEquals("/musik/channels/pop", pageFor(deepLink))
        // On a TV device the deep link is ignored and the default page is requested.
        assertEquals(DEFAULT, pageFor(deepLink, isTvDevice = true))
        assertEquals(DEFAULT, pageFor(Bundle()))
        // Empty and null arguments alike give the default page.
        assertEquals(DEFAULT, pageFor(null))
    }

    private fun pageFor(arguments: Bundle?, isTvDevice: Boolean = false): String {
        var requested: String? = null
        // The proxy answers every call on the interface; check fails any call other than create
        // with the expected TV flag.
        val assistedFactory = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(MusicDiscoverViewModelAssistedFactory::class.java),
        ) { _, method, args ->
            check(method.name == "create" && args[1] == isTvDevice)
            // The first argument of create is the page path.
            requested = args[0] as String
            null
        } as MusicDiscoverViewModelAssistedFactory
        val factory = MusicDiscoverViewModelFactoryCreator().createFactory(assistedFactory, arguments, DEFAULT, isTvDevice)
        // The fake factory builds no view model (the cast of its null fails); only the requested page counts.
        runCatching { factory.create(MusicDiscoverViewModel::class.java) }
        // Fails the test if create was never called.
        return requested!!
    }

    private companion object {
        /**
         * Passed to createFactory as the fallback and expected whenever no argument picks a page.
         */
        const val DEFAULT = "/musik"
    }
}
