/*
 * Drives UnifiedTrackingService through its public API under Robolectric and checks what the
 * registered consumers receive. service() must call init before it registers consumers, and every
 * recorder appends to the one received list. The tests cover offline buffering with late context,
 * isolation of a failing consumer, one-shot traffic sources, the vendor-mapping hash, the pairing
 * of consent with client id, and the profile precondition.
 */
package de.elletec.unifiedtracking

import android.util.Log
import de.elletec.unifiedtracking.models.App
import de.elletec.unifiedtracking.models.Consent
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.PageViewed
import de.elletec.unifiedtracking.models.Profile
import de.elletec.unifiedtracking.models.ProfileSelected
import de.elletec.unifiedtracking.models.Purpose
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.models.TrackingEventConsumer
import de.elletec.unifiedtracking.models.TrafficSource
import de.elletec.unifiedtracking.models.VendorPurposeMapping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The service is built through its Dagger component, whose logger writes to android.util.Log. */
@RunWith(RobolectricTestRunner::class)
class UnifiedTrackingServiceTest {
    /**
     * Shared by every service built in one test, so counts carry over: the failing-consumer test
     * expects 1 and then 2.
     */
    private val received = mutableListOf<TrackingEvent>()
    private val recorder = TrackingEventConsumer { received += it }

    private fun service(vararg consumers: TrackingEventConsumer) = UnifiedTrackingService().apply {
        init(App(App.Environment.Dev, App.Name.RTLplusNext, App.Platform.Android, "1.0"))
        consumers.forEach(::register)
    }

    @Test
    fun `offline events wait in the buffer and leave with the consent and client of the moment they are released`() {
        // The recorder is registered twice, yet received.single() expects one delivery, so a
        // duplicate registration adds no second call.
        val service = service(recorder, recorder)
        service.setOfflineModeEnabled(true)
        service.trackPageViewed(Page(Page.Type.WatchPagetypeExplore))
        assertTrue(received.isEmpty())

        // The client id and consent change after the event was tracked offline; disabling offline
        // mode releases the event, and the assertions show it carries this later context.
        service.updateClientId("client-1")
        service.updateConsent(Consent(consentResponseGiven = true, consentedAll = true))
        service.setOfflineModeEnabled(false)

        val event = received.single() as PageViewed
        assertEquals("client-1", event.context.app.client?.id)
        assertEquals(true, event.context.consent.consentedAll)
        assertEquals(Page.Type.WatchPagetypeExplore, event.context.page.type)
    }

    @Test
    fun `a failing consumer is logged and does not keep the event from the others`() {
        ShadowLog.clear()
        // The first consumer throws on every event; the recorder, registered after it, must still
        // get the event.
        val service = service({ error("consumer down") }, recorder)
        // Logging is enabled before tracking so that the consumer's error appears in ShadowLog
        // under the tag UnifiedTrackingService.
        service.setLoggingEnabled(true)

        service.trackSubscriptionCancelled()

        assertEquals(1, received.size)
        assertTrue(ShadowLog.getLogsForTag("UnifiedTrackingService")
            .any { it.type == Log.ERROR && "consumer down" in it.msg })

        // a consumer that unregisters itself on an event does not keep it from the next one
        lateinit var second: UnifiedTrackingService
        val oneShot = object : TrackingEventConsumer {
            // Unregisters itself while an event is being delivered; the recorder registered after
            // it still receives that event, which takes received from 1 to 2.
            override fun onTrackingEvent(event: TrackingEvent) = second.unregister(this)
        }
        second = service(oneShot, recorder)
        second.trackSubscriptionCancelled()
        assertEquals(2, received.size)
    }

    @Test
    fun `a traffic source tags only the next page view, and an empty one none`() {
        val service = service(recorder)
        // The source tags only the first page view that follows; the second one gets a null
        // trafficSource.
        service.updateTrafficSource(TrafficSource(utmSource = "newsletter"))
        service.trackPageViewed(Page(Page.Type.MultipurposePagetypeHomepage))
        service.trackPageViewed(Page(Page.Type.MultipurposePagetypeHomepage))
        // An empty TrafficSource leaves no page view pending, as isPendingPageViewed confirms.
        service.updateTrafficSource(TrafficSource())

        val pages = received.map { (it as PageViewed).payload }
        assertEquals("newsletter", pages[0].trafficSource?.utmSource)
        assertNull(pages[1].trafficSource)
        assertFalse(service.isPendingPageViewed())
    }

    @Test
    fun `consent keeps a hash of its vendor mappings that a consent without mappings inherits`() {
        val service = service()
        val a = VendorPurposeMapping("vendor-a", listOf(Purpose("consent", "p1")))
        val b = VendorPurposeMapping("vendor-b", listOf(Purpose("legitimate", "p2")))

        service.updateConsent(Consent(consentResponseGiven = true, vendorPurposeMappings = listOf(a, b)))
        val hash = service.context.consent.vendorPurposeMappingsHash!!
        // The hash is 64 lowercase hexadecimal digits.
        assertTrue(hash.matches(Regex("[0-9a-f]{64}")))

        // A consent without mappings keeps the previous hash but still takes its own tcString.
        service.updateConsent(Consent(consentResponseGiven = true, tcString = "tc"))
        assertEquals(hash, service.context.consent.vendorPurposeMappingsHash)
        assertEquals("tc", service.context.consent.tcString)

        // The same two mappings in reverse order give a different hash, so mapping order counts.
        service.updateConsent(Consent(consentResponseGiven = true, vendorPurposeMappings = listOf(b, a)))
        assertNotEquals(hash, service.context.consent.vendorPurposeMappingsHash)
    }

    @Test
    fun `consent and client id are valid only together or both absent`() {
        val service = service()
        // Sequence of checks: a fresh service with neither value is valid; a client id alone is
        // not; client id plus consent is valid; clearClient leaves consent alone, which is
        // invalid.
        assertTrue(service.hasValidConsentAndClientId())
        service.updateClientId("client-1")
        assertFalse(service.hasValidConsentAndClientId())
        service.updateConsent(Consent(consentResponseGiven = true, consentedAll = true))
        assertTrue(service.hasValidConsentAndClientId())
        service.clearClient()
        assertFalse(service.hasValidConsentAndClientId())
    }

    @Test
    fun `a profile selection is tracked only once a profile is set`() {
        val service = service(recorder)
        // No profile is set yet, so nothing is delivered.
        service.trackProfileSelected()
        assertTrue(received.isEmpty())

        service.updateProfile(Profile("profile-1", "kids"))
        service.trackProfileSelected()
        assertEquals("profile-1", (received.single() as ProfileSelected).payload.id)
    }
}
