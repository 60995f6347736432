package de.seltato.everest

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.adapter.PremiumCoverFlowAdapter
import de.seltato.everest.db.DbManager
import de.seltato.everest.db.Formats
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PremiumApiClient
import de.seltato.everest.view.teaserset.IndicatorDecoration
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Browsing: the home page's teaser rows, the A-Z format list loaded into the local database, and the live TV now/next (EPG). */
@RunWith(SeltatoTestRunner::class)
class EverestBrowseTest {

    private fun titles(station: String) = DbManager.listFormatsByStation(station, null).map { it.title }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun shownTexts(row: View) = views(row).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    private fun shows(row: View, id: Int) = views(row).any { it.id == id && it.isShown && it.width > 0 && it.height > 0 }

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
    @Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun homePageShowsTheTeaserSetsOfItsModulesWithAKnownLayoutInOrder() {
        val page = await(PremiumApiClient.getMoshiService().loadPage("page/nowtv/home-v1").subscribeOn(Schedulers.io())).getOrThrow()
        val sets = await(NetworkServiceClient.loadTeaserSets(page).toList()).getOrThrow()

        // the module of a layout this version does not know is not loaded
        assertEquals(listOf("Neu", "Beliebt", "Highlights", "Aktion", "Top 10", "Live TV", "Sender"), sets.map { it.label })
        assertEquals(listOf("Alarm auf der Autobahn", "Bauernhof sucht Liebe"), sets[0].items.map { it.headline })

        // the start shows each other row kind with its teasers (the home list's row at a position, scrolled into view)
        val home = startMain().findViewById<RecyclerView>(R.id.homeRecyclerView)!!
        waitFor { home.adapter?.itemCount == sets.size }
        fun row(position: Int): View {
            home.scrollToPosition(position)
            waitFor { home.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
            return home.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // the highlight (it pages on by itself): a teaser's subheadline and broadcast time; the banner: its image
        val highlight = shownTexts(row(2))
        assertTrue(sets[2].items.any { highlight.containsAll(listOf(it.subheadline, it.teaserInfoText)) })
        assertTrue(shows(row(3), R.id.itemBannerImageView))
        // top 10 (it scrolls on by itself): its label, then each entry's place and its teaser's headline
        val (label, entries) = shownTexts(row(4)).let { it.first() to it.drop(1).chunked(2) }
        assertEquals("Top 10", label)
        assertTrue(entries.isNotEmpty() && entries.all { (place, headline) -> sets[4].items[place.toInt() - 1].headline == headline })
        // live TV and stations: their label over the stations' logos
        assertEquals(listOf("Live TV"), shownTexts(row(5)))
        assertTrue(shows(row(5), R.id.teaserChannelLogo))
        assertEquals(listOf("Sender"), shownTexts(row(6)))
        assertTrue(shows(row(6), R.id.homeStationIconImageView))
    }

    @Test
    fun aLeadTeaserRowWithoutTeasersDrawsItsIndicator() {
        // a lead row (as the home list's lead teaser holder sets it up) whose teaser set is empty
        val context = RuntimeEnvironment.getApplication()
        val row = RecyclerView(context)
        row.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        row.adapter = PremiumCoverFlowAdapter(context, "lastseen", "")
        row.addItemDecoration(IndicatorDecoration())
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1080, 600)
        row.draw(Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)))
        assertEquals(0, row.adapter!!.itemCount)
    }
}
