/*
 * Starts the main activity, waits for a home carousel that holds a station teaser, scrolls it to a
 * copy of that teaser and clicks it, then reads the station page's carousels. views flattens the
 * view tree depth-first. rows keeps only the nested RecyclerViews with a PremiumCoverFlowAdapter
 * and laid-out children, and both pages are read through it.
 */
package de.seltato.everest

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.seltato.everest.adapter.PremiumCoverFlowAdapter
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A station teaser of the home page ("Beliebt": Living) opens that station's home page, premium API page/nowtv/station-living. */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestStationHomeTest {

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The teaser rows (carousels) inside [list] that show teasers. */
    private fun rows(list: View) = views(list).filterIsInstance<RecyclerView>().filter { it !== list && it.childCount > 0 && it.adapter is PremiumCoverFlowAdapter }

    @Test
    fun aStationTeaserOpensTheStationHomePageWithItsTeaserSets() {
        val main = startMain()
        val home = main.findViewById<RecyclerView>(R.id.homeRecyclerView)!!
        val hasStation = { row: RecyclerView -> (row.adapter as PremiumCoverFlowAdapter).teasers.any { it.type == "station" } }
        waitFor { rows(home).any(hasStation) }
        val row = rows(home).first(hasStation)
        val teasers = (row.adapter as PremiumCoverFlowAdapter).teasers
        // the endless carousel shows teaser (position % size)
        val first = row.getChildAdapterPosition(row.getChildAt(0))
        // floorMod gives the nearest position at or after first that shows the station teaser;
        // with size 4, first 1000 and station index 2, floorMod(-998, 4) = 2, so position 1002 and
        // 1002 % 4 = 2.
        val position = first + Math.floorMod(teasers.indexOfFirst { it.type == "station" } - first, teasers.size)
        row.scrollToPosition(position)
        // findViewByPosition is null until the scrolled-to item is laid out, so the click waits
        // for it.
        waitFor { row.layoutManager!!.findViewByPosition(position) != null }
        row.layoutManager!!.findViewByPosition(position)!!.performClick()

        waitFor { main.findViewById<RecyclerView>(R.id.stationRecyclerView)?.let { rows(it).isNotEmpty() } == true }
        val station = main.findViewById<RecyclerView>(R.id.stationRecyclerView)!!
        // The headlines of all teasers across the station page's carousels, in order, must be
        // exactly this one.
        assertEquals(listOf("Garten im Glück"), rows(station).flatMap { (it.adapter as PremiumCoverFlowAdapter).teasers.map { teaser -> teaser.headline } })
    }
}
