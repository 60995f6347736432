/*
 * Maps a loaded LiveEventDetailsData through toLiveEventDetails, with a LiveEventHelper and the
 * device type, into the details screen's state. One event is mapped twice: first as given on a
 * tablet, then as a copy with an empty sub-category on a phone. The two calls show which image
 * each device gets and when the category stands in for the sub-category.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.ui.common.utils.LiveEventHelper
import java.time.Clock
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job C4: the details screen's state from the loaded event (BaseLiveEventDetailsViewModel.kt): a tablet shows the
 * hero image, a phone the plain landscape one; the sub-category is shown, the category only when it is empty.
 */
@RunWith(RobolectricTestRunner::class)
class LiveEventDetailsMappingTest {

    @Test
    fun heroImageByDeviceAndCategoryFallback() {
        // Times are set relative to now because the helper below reads the real UTC clock.
        val start = ZonedDateTime.now().plusDays(1)
        val data = LiveEventDetailsData(
            id = "rrn:watch:videohub:liveevent:e1",
            title = "Pokal: Halbfinale",
            tier = MediaTier.FREE,
            category = "Sport",
            subCategory = "Fußball",
            streamStart = start,
            streamEnd = start.plusHours(2),
            displayStreamStart = start,
            availableUntil = start.plusDays(7),
            contentType = ContentType.LIVE_EVENT,
            heroImageUrl = "hero",
            plainLandscape = "landscape",
        )
        val helper = LiveEventHelper(Clock.systemUTC())

        val tablet = data.toLiveEventDetails(helper, DeviceType.Tablet)
        assertEquals("hero", tablet.heroImageUrl)
        // Both category fields are filled, and the sub-category "Fußball" wins over "Sport".
        assertEquals("Fußball", tablet.category)
        assertEquals("Pokal: Halbfinale", tablet.title)

        // One copy changes both inputs: the phone picks plainLandscape, and the emptied
        // sub-category makes the category "Sport" show.
        val phone = data.copy(subCategory = "").toLiveEventDetails(helper, DeviceType.Phone)
        assertEquals("landscape", phone.heroImageUrl)
        assertEquals("Sport", phone.category)
    }
}
