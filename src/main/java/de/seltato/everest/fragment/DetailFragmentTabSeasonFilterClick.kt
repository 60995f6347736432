/*
 * Handles a tap on a season tab: it scrolls the season strip to the tab, swaps the tint from the
 * previous tab to this one and stores the matching season id. It then reloads the episodes with
 * true, where the year and month handlers pass false.
 */
package de.seltato.everest.fragment

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.model_premium.NavigationSeason

internal class DetailFragmentTabSeasonFilterClick(
  private val tabView: TextView,
  private val fragment: DetailFragment,
  private val seasons: List<NavigationSeason>
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val scrollView = fragment.view?.findViewById<HorizontalScrollView>(R.id.detailSeasonScrollview)
    fragment.scrollHorizontally(scrollView, tabView.x.toInt())
    tabView.setTextColor(fragment.style!!.navigationModuleTintColorInt)
    fragment.selectedSeasonView?.takeIf { it !== tabView }?.setTextColor(
      EverestApp.getInstance().getColor(
        de.seltato.tvnow.R.color.white
      )
    )
    fragment.selectedSeasonView = tabView
    // first throws NoSuchElementException when no season's id equals the tab's tag, so each season
    // tab must be tagged with an id from this list.
    fragment.currentSeason = (seasons.first { it.id == tabView.tag }.id)
    fragment.loadEpisodeSet(true)
  }
}
