/*
 * Handles a tap on a month tab: it scrolls to and tints the tab, records its tag as the current
 * month, untints the previous tab and reloads the episodes.
 */
package de.seltato.everest.fragment

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import de.seltato.everest.EverestApp
import de.seltato.everest.R

internal class DetailFragmentMonthClick(
  private val tabView: TextView,
  private val fragment: DetailFragment
) : View.OnClickListener {
  override fun onClick(v: View?) {
    val monthScrollView = fragment.view?.findViewById<HorizontalScrollView>(R.id.detailMonthScrollview)
    fragment.scrollHorizontally(monthScrollView, tabView.x.toInt())
    // Months use tintColorInt, while year and season tabs use navigationModuleTintColorInt.
    tabView.setTextColor(fragment.style!!.tintColorInt)
    // This is a non-null cast, so every month tab needs a String tag.
    fragment.currentMonth = tabView.tag as String
    fragment.selectedMonthView?.takeIf { it !== tabView }?.setTextColor(
      EverestApp.getInstance().getColor(de.seltato.tvnow.R.color.white)
    )
    fragment.selectedMonthView = tabView
    fragment.loadEpisodeSet(false)
  }
}
