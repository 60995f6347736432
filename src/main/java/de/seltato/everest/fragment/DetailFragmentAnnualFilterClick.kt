/*
 * Handles a tap on a year tab: it scrolls the year strip to the tab, tints it, and stores its tag
 * as the current year. It then clears the month, rebuilds the month list for that year, scrolls
 * the month strip back to the start and reloads the episodes.
 */
package de.seltato.everest.fragment

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.model_premium.NavigationAnnual

internal class DetailFragmentAnnualFilterClick(
  private val tabView: TextView,
  private val annual: NavigationAnnual,
  private val fragment: DetailFragment,
  private val annuals: List<NavigationAnnual>
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val scrollView = fragment.view?.findViewById<HorizontalScrollView>(R.id.detailYearScrollview)
    fragment.scrollHorizontally(scrollView, tabView.x.toInt())
    tabView.setTextColor(fragment.style!!.navigationModuleTintColorInt)
    // The year comes from the tab's tag, not from its visible text.
    fragment.currentYear = tabView.tag as String?
    fragment.selectedYearView?.takeIf { it !== tabView }?.setTextColor(
      EverestApp.getInstance().getColor(
        de.seltato.tvnow.R.color.white
      )
    )
    fragment.selectedYearView = tabView
    // Cleared before the month list is rebuilt so that no month from the previous year stays
    // selected.
    fragment.currentMonth = null
    fragment.updateMonthList(annuals, annual.year)
    val monthScrollView = fragment.view?.findViewById<HorizontalScrollView>(R.id.detailMonthScrollview)
    fragment.scrollHorizontally(monthScrollView, 0)
    fragment.loadEpisodeSet(false)
  }
}
