/*
 * Checks that MPTeaserTrackInfoSender, built on MPTrackableTeaserBuilder and
 * TrackAnalyticsEventUseCase, turns each TeaserTrackInfo into one analytics event. Only the
 * AnalyticsRepository is replaced, by an object that collects tracked events in a list. The test
 * sends a click and then a view for the same movie teaser and reads both events back in that
 * order.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The teaser tracking the format details (B3) and the multipurpose rows send: a teaser's click or view is tracked with
 * its row (id, position, headline) as the teaser set and its place in the row as its position.
 */
@RunWith(RobolectricTestRunner::class)
class MPTeaserTrackInfoSenderTest {

    @Test
    fun aTeaserIsTrackedWithItsRowAsTheSetAndItsPlaceInTheRow() {
        // Filled in call order, so events[0] is the click and events[1] the view. The casts below
        // rely on that order.
        val events = mutableListOf<AnalyticsEvent>()
        // Only trackEvent records anything. The other two members do nothing, so a call to them
        // leaves the list unchanged.
        val repository = object : AnalyticsRepository {
            override fun trackEvent(event: AnalyticsEvent) {
                events += event
            }
            override fun setLyricsEnabled(lyricsEnabled: Boolean) = Unit
            override fun trackDeeplink(url: String, isUniversalLink: Boolean) = Unit
        }
        // The builder and the use case run unchanged, so the asserted payload is what they produce
        // together on the way to the repository.
        val sender = MPTeaserTrackInfoSender(MPTrackableTeaserBuilder(), TrackAnalyticsEventUseCase(repository))
        // Images and label are empty because the asserts read only the id and the title.
        val movie = WatchTeaserData(
            id = "rrn:watch:videohub:movie:m2",
            title = "Nachtfahrt",
            metaData = WatchTeaserData.WatchMetadata.MPMovieMetadata(null),
            label = "",
            watchImage = WatchTeaserImages(WatchImage("", ""), WatchImage("", "")),
            hasAccess = true,
            formatType = null,
        )
        val context = RuntimeEnvironment.getApplication()

        // After the teaser come the row's headline, the row's position, the row's id and the
        // teaser's place: "Filme", 2, "row-7" and 3. The asserts expect these as set name, set
        // position, set id and position.
        sender.sendTeaserTrackInfo(context, TeaserTrackInfo(TeaserTrackEvent.CLICKED, movie, "Filme", 2, "row-7", 3))
        // Same info as the click with only the event type changed, so the two payloads are
        // expected to be equal.
        sender.sendTeaserTrackInfo(context, TeaserTrackInfo(TeaserTrackEvent.VIEWED, movie, "Filme", 2, "row-7", 3))

        // The cast fails the test with a ClassCastException if the first event is not a teaser
        // click.
        val clicked = (events[0] as AnalyticsEvent.Teaser.Clicked).data
        assertEquals(TrackableTeaserSet(id = "row-7", position = 2, name = "Filme"), clicked.set)
        assertEquals(3, clicked.position)
        assertEquals("Nachtfahrt", clicked.title)
        assertEquals(WatchTrackableContent.Movie(Rrn("rrn:watch:videohub:movie:m2")), clicked.content)
        // Compares whole payloads: the view must carry the same set, position, title and content
        // as the click.
        assertEquals(clicked, (events[1] as AnalyticsEvent.Teaser.Viewed).data)
    }
}
