/*
 * Draws a static skeleton placeholder for the discover screen: one hero skeleton row followed by
 * six skeleton teaser rows. Row sizes are derived from a column count read from an integer
 * resource, which feeds calculateWidgetWidth. The hero row's height is twice that width plus a
 * spacing dimension. The column is indented from the start and top, and a spacer separates the
 * hero row from the teaser rows.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.times
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobooksSkeletonHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.common.compose.AudiobooksSkeletonTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.row.calculateWidgetWidth
import de.elletec.plus.ui.mobile.common.R as CommonR

@Composable
fun DiscoverInitialLoadingScreen() {
  val numberOfSkeletonRows = 6
  val numberOfColumns = integerResource(R.integer.teaser_row_columns_portrait_element)
  val widgetWidth = calculateWidgetWidth(numberOfColumns)
  // If widgetWidth came out as 100.dp, the hero height would be 200.dp plus whatever sizes12
  // resolves to.
  val teaserRowHeight = 2 * widgetWidth + dimensionResource(id = CommonR.dimen.sizes12)

  // verticalScroll lets the column measure taller than the screen and clip at the bottom, and
  // enabled = false keeps the user from scrolling the placeholder.
  Box(
    modifier = Modifier.verticalScroll(rememberScrollState(), enabled = false),
    contentAlignment = Alignment.TopCenter
  ) {
    Column(
      modifier = Modifier.padding(start = dimensionResource(id = R.dimen.sizes24), top = dimensionResource(id = R.dimen.sizes12)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      AudiobooksSkeletonHeroTeaserRow(teaserRowHeight)
      Spacer(
        modifier =
          Modifier.padding(
            top = dimensionResource(id = R.dimen.sizes40)
          )
      )
      // The range 1 until 7 yields i = 1..6, so exactly six rows are drawn.
      for (i in 1 until numberOfSkeletonRows + 1) {
        AudiobooksSkeletonTeaserRow(widgetWidth, 3, 1f, 0.6f)
      }
    }
  }
}
