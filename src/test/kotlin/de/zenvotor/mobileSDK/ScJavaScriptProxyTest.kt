/*
 * Passes one JSON event string to ScJavaScriptProxy's onEventCallback and checks the ScAdInfo that
 * reaches a listener which records only onEvent: its type, duration, ad id, variant and its
 * offset, which the JSON does not give.
 */
package de.zenvotor.mobileSDK

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad page's events reach the ad view's listeners through the page's bridge, ScJavaScriptProxy. */
@RunWith(RobolectricTestRunner::class)
class ScJavaScriptProxyTest {

    @Test
    fun anEventWithAFractionalDurationANumericIdAndNullValuesReachesTheListener() {
        val proxy = ScJavaScriptProxy(RuntimeEnvironment.getApplication())
        val events = mutableListOf<ScAdInfo>()
        // The other callbacks do nothing, so only what arrives through onEvent ends up in events.
        proxy.addListener(object : ScJavaScriptProxyListener {
            override fun onStart() {}
            override fun onPrefetchComplete() {}
            override fun onEnd() {}
            override fun onCapped() {}
            override fun onEvent(adInfo: ScAdInfo) { events += adInfo }
            override fun onClickThru(url: String?, clickThroughEnabled: Boolean) {}
        })

        proxy.onEventCallback("""{"event":{"type":"AdPaused","issuer":"sdk","timestamp":1},"info":{"duration":12.5,"adId":4711,"title":null,"variant":null}}""")

        // single() fails if the callback passed the event on zero times or more than once.
        val event = events.single()
        assertEquals(ScAdInfo.Type.ON_AD_PAUSED, event.type)
        // A duration of 12.5 comes out as the whole number 12. The adId, sent as the number 4711,
        // comes out as the string "4711". An info with no offset key gives -1.
        assertEquals(12, event.duration)
        assertEquals("4711", event.adId)
        assertNull(event.variant)
        assertEquals(-1, event.offset)
    }
}
