package de.seltato.everest

import de.seltato.everest.db.DbManager
import de.seltato.everest.db.Formats
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PremiumApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Browsing: the home page's teaser rows, the A-Z format list loaded into the local database, and the live TV now/next (EPG). */
@RunWith(SeltatoTestRunner::class)
class EverestBrowseTest {

    private fun titles(station: String) = DbManager.listFormatsByStation(station, null).map { it.title }

    @Test
    fun formatsOfLiveOnlyStationsAreLeftOutAndOnlyAForcedLoadReplacesTheList() {
        await(NetworkServiceClient.fetchAppConfig()).getOrThrow()

        NetworkServiceClient.loadFormats(true)
        waitFor { titles("crime").size == 3 }
        assertEquals(listOf("Alarm auf der Autobahn", "Bauernhof sucht Liebe", "Das schnelle Dinner"), titles("crime"))
        assertEquals(emptyList<String>(), titles("living"))

        // fresh data stays as it is; a forced load drops and refetches it
        DbManager.bulkInsertFormats(Formats(1, listOf(Format().apply { formatId = 9; title = "Lokal"; station = "crime" })))
        NetworkServiceClient.loadFormats(false)
        assertEquals(4, titles("crime").size)
        NetworkServiceClient.loadFormats(true)
        waitFor { titles("crime").size == 3 }
        assertEquals(3, titles("crime").size)
    }

    @Test
    fun epgGivesEachStationItsCurrentAndNextShowWithTheStationsDrmSetting() {
        val epg = await(NetworkServiceClient.fetchEpgItems()).getOrThrow().epgArrayList
        val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val now = Date()

        assertEquals(listOf("crime", "living"), epg.map { it.station })
        for (station in epg) {
            val current = station.now!!
            val next = station.next!!
            assertTrue(!stamp.parse(current.broadcastStartDate!!)!!.after(now) && stamp.parse(current.endDate!!)!!.after(now))
            assertEquals(current.endDate, next.broadcastStartDate)
        }
        assertEquals(listOf("widevine", "widevine"), listOf(epg[0].now!!.livestreamMovieDrmSetting, epg[0].next!!.livestreamMovieDrmSetting))
        assertEquals("", epg[1].now!!.livestreamMovieDrmSetting)
    }

    @Test
    fun homePageShowsTheTeaserSetsOfItsModulesWithAKnownLayoutInOrder() {
        val page = await(PremiumApiClient.getMoshiService().loadPage("page/nowtv/home-v1").subscribeOn(Schedulers.io())).getOrThrow()
        val sets = await(NetworkServiceClient.loadTeaserSets(page).toList()).getOrThrow()

        // the module of a layout this version does not know is not loaded
        assertEquals(listOf("Neu", "Beliebt"), sets.map { it.label })
        assertEquals(listOf("Alarm auf der Autobahn", "Bauernhof sucht Liebe"), sets[0].items.map { it.headline })
    }
}
